/*
 * Provider for ScheduleItemSource. Each invoke resolves Json, Context and DatabaseHelper from the
 * given container and builds a new ScheduleItemStore through ScheduleItemFactory.INSTANCE;
 * EventRecipe in turn depends on this binding.
 */
package app.di.bindings;

import android.content.Context;

import app.container.Container;
import app.event.database.DatabaseHelper;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import kotlinx.serialization.json.Json;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScheduleBindingFactory extends Lambda implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        Container container = (Container) o;
        FeatureParams p = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(p, "it");
        // The argument order Json, Context, DatabaseHelper must match ScheduleItemFactory.invoke,
        // which casts positionally. A reorder fails with ClassCastException at runtime, not at
        // compile time. Each lookup passes Unit.INSTANCE and a new empty FeatureParams.
        return ScheduleItemFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams())), ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), Unit.INSTANCE, new FeatureParams())));
    }

    /**
     * super(2) fixes the lambda arity at two, for the container and the FeatureParams.
     */
    public ScheduleBindingFactory(Function3 factory) {
        super(2);
    }
}
