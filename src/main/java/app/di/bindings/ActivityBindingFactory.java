/*
 * Builds an EventRecipe around a ScheduleItemSource looked up in the container passed to invoke.
 * FeatureModule registers the shared INSTANCE as the EventRecipe provider.
 */
package app.di.bindings;

import app.container.Container;
import app.event.EventRecipe;
import app.locator.ServiceLocator;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.registry.FeatureParams;

public final class ActivityBindingFactory extends Lambda implements Function2 {
    public static final ActivityBindingFactory INSTANCE = new ActivityBindingFactory();

    @Override
    public Object invoke(Object o, Object o1) {
        Container $this$bindProvider = (Container) o;
        FeatureParams it = (FeatureParams) o1;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ScheduleItemSource is resolved again on every call, using Unit.INSTANCE and a new
        // empty FeatureParams. The params received by invoke are null-checked but not forwarded to
        // that lookup.
        return new EventRecipe((ScheduleItemSource) ServiceLocator.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(ScheduleItemSource.class), Unit.INSTANCE, new FeatureParams())));
    }

    public ActivityBindingFactory() {
        super(2);
    }
}
