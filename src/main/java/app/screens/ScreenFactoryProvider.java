/*
 * Provider function for the MetricNameRegistry binding in ScreenModule; it hands construction to
 * ScreenFactory.
 */
package app.screens;

import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenFactoryProvider extends Lambda implements Function2 {
    public ScreenFactoryProvider(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        // Both arguments are null-checked, but the registry constructor takes no arguments, so
        // nothing is resolved from the container.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return ScreenFactory.instance.invoke();
    }
}
