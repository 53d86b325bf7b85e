package app.di.bindings;

import android.content.Context;

import app.event.database.DatabaseHelper;
import wh.a_2;

import te.q_2;

import collection.util.j_2;
import collection.util.l_2;

/**
 * Builds ScheduleItemStore from an a_2, a Context and a DatabaseHelper, in that order;
 * ScheduleBindingFactory resolves them in the same order, and swapping any two fails the casts.
 */
public final class ScheduleItemFactory extends j_2 implements q_2 {
    public static final ScheduleItemFactory INSTANCE = new ScheduleItemFactory();

    @Override
    public Object g(Object o, Object o1, Object o2) {
        a_2 p1 = (a_2) o;
        Context p2 = (Context) o1;
        DatabaseHelper p3 = (DatabaseHelper) o2;
        l_2.d(p1, "p0");
        l_2.d(p2, "p1");
        l_2.d(p3, "p2");
        return new ScheduleItemStore(p1, p2, p3);
    }

    public ScheduleItemFactory() {
        super(3, ScheduleItemStore.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;Landroid/content/Context;Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
