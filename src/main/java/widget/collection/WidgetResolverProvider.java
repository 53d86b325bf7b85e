/*
 * Provider the module registers for WidgetResolver; each invoke returns a new WidgetResolver built
 * without dependencies, and WidgetResolverBinding obtains it from the container when creating the
 * view model.
 */
package widget.collection;

import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolver.WidgetResolver;

public final class WidgetResolverProvider extends Lambda implements Function2 {
    public static final WidgetResolverProvider INSTANCE = new WidgetResolverProvider();
    
    public WidgetResolverProvider() {
        super(2);
    }
    
    public final Object invoke(Object object, Object object2) {
        Container $this$bindProvider = (Container)object;
        FeatureParams it = (FeatureParams)object2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WidgetResolver();
    }
}
