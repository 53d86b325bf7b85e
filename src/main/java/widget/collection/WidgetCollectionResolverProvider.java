/*
 * Provider the module binds for WidgetCollectionResolver: each invoke fetches the
 * WidgetCollectionConfigurationHolder from the container and wraps it in a new resolver. The
 * resolver is new each time, but the holder comes from the singleton registration, so every
 * resolver reads whichever holder that binding supplies.
 */
package widget.collection;

import java.util.Arrays;

import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.locator.ServiceLocator;

import widget.collection.WidgetCollectionResolver;

public final class WidgetCollectionResolverProvider extends Lambda implements Function2 {
    public static final WidgetCollectionResolverProvider INSTANCE = new WidgetCollectionResolverProvider();
    
    public WidgetCollectionResolverProvider() {
        super(2);
    }
    
    public final Object invoke(Object object, Object object2) {
        Container $this$bindProvider = (Container)object;
        FeatureParams it = (FeatureParams)object2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
    
        // The cast relies on the container returning the holder for its own class key; anything
        // else fails with ClassCastException.
        return new WidgetCollectionResolver((WidgetCollectionConfigurationHolder) ServiceLocator.unwrap($this$bindProvider.get(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), kotlin.Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
