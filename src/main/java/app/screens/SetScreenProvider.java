/*
 * Provider function for the MetricsListener binding. It resolves whatever the container holds for
 * the raw Set class and passes it to SetScreenFactory, which returns a MetricsDispatcher.
 */
package app.screens;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Set;

import app.registry.FeatureParams;

import app.locator.ServiceLocator;

import app.container.Container;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SetScreenProvider extends Lambda implements Function2 {
    public SetScreenProvider(kotlin.jvm.functions.Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses Unit.INSTANCE and an empty FeatureParams, so the incoming params are not
        // passed on. The result goes through ServiceLocator.unwrap and then the factory's cast to
        // Set.
        return SetScreenFactory.instance.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(Set.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
