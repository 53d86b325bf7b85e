/*
 * Provider function for the AnalyticsTracker binding in ScreenModule; it hands construction to
 * CollectionScreenFactory.
 */
package app.screens;

import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionScreenProvider extends Lambda implements Function2 {
    public CollectionScreenProvider(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams it = (FeatureParams) params;
        // The container and params are only null-checked; the tracker constructor takes no
        // arguments, so nothing is resolved.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionScreenFactory.instance.invoke();
    }
}
