/*
 * Feature provider the module binds to WidgetCollectionInitializer's FeatureKey: it fetches a
 * WidgetCollectionResolver from the container and passes it to
 * WidgetCollectionResolverConstructor, which returns a new WidgetCollectionInitializer.
 */
package widget.collection;

import java.util.Arrays;

import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.locator.ServiceLocator;

import widget.collection.WidgetCollectionResolver;

public final class WidgetCollectionResolverBinding extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Container $this$null = (Container)object;
        FeatureParams it = (FeatureParams)object2;
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup passes the Unit qualifier and an empty FeatureParams, so the FeatureParams
        // given to invoke doesn't reach the resolver.
        return WidgetCollectionResolverConstructor.INSTANCE.invoke(ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), kotlin.Unit.INSTANCE, new FeatureParams(
                Arrays.copyOf(new Object[0], 0)))));
    }
    
    public WidgetCollectionResolverBinding(Function1 function) {
        super(2);
    }
}
