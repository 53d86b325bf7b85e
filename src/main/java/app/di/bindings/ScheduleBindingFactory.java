package app.di.bindings;

import android.content.Context;

import app.container.Container;
import app.event.database.DatabaseHelper;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import wh.a_2;

import he.r_2;

import te.p_2;
import te.q_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Backs the ScheduleItemSource binding with a new ScheduleItemStore on each call.
 */
public final class ScheduleBindingFactory extends m_2 implements p_2 {
    @Override
    public Object i(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        l_2.d(container, "$this$null");
        l_2.d(p, "it");
        // Resolution order a_2, Context, DatabaseHelper must match the casts in
        // ScheduleItemFactory.g; each is resolved with r_2.a and a fresh FeatureParams.
        return ScheduleItemFactory.INSTANCE.g(ServiceLocator.get(container.resolve(y_2.a(a_2.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(Context.class), r_2.a, new FeatureParams())), ServiceLocator.get(container.resolve(y_2.a(DatabaseHelper.class), r_2.a, new FeatureParams())));
    }

    public ScheduleBindingFactory(q_2 factory) {
        super(2);
    }
}
