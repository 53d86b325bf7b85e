/*
 * Three-argument reference to the ScheduleItemStore constructor. ScheduleBindingFactory calls
 * INSTANCE.invoke with the resolved Json, Context and DatabaseHelper, and a new store is built on
 * each call.
 */
package app.di.bindings;

import android.content.Context;

import app.event.database.DatabaseHelper;
import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemFactory extends FunctionReferenceImpl implements Function3 {
    public static final ScheduleItemFactory INSTANCE = new ScheduleItemFactory();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Arguments are cast by position, so callers must pass Json, Context, DatabaseHelper in
        // that order. Any other order throws ClassCastException.
        Json p1 = (Json) o;
        Context p2 = (Context) o1;
        DatabaseHelper p3 = (DatabaseHelper) o2;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        Intrinsics.checkNotNullParameter(p3, "p2");
        // All three arguments pass the null checks above, under the Kotlin parameter names p0 to
        // p2, before the store is built.
        return new ScheduleItemStore(p1, p2, p3);
    }

    public ScheduleItemFactory() {
        super(3, ScheduleItemStore.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;Landroid/content/Context;Lcom/allevan/event/dao/DatabaseHelper;)V", 0);
    }
}
