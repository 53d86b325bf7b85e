/*
 * Builds WidgetCollectionViewModel for the module's ViewModel binding by fetching a WidgetResolver
 * and a ConditionSetChecker from the container and handing both to WidgetResolverConstructor.
 */
package widget.collection;

import java.util.Arrays;

import app.conditions.ConditionSetChecker;
import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.locator.ServiceLocator;

import resolver.WidgetResolver;

public final class WidgetResolverBinding extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Container $this$null = (Container)object;
        FeatureParams it = (FeatureParams)object2;
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order matters: the constructor casts its first argument to WidgetResolver and
        // its second to ConditionSetChecker, so swapping the two lookups would fail with
        // ClassCastException. Both lookups use the Unit qualifier and an empty FeatureParams.
        return WidgetResolverConstructor.INSTANCE.invoke(ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(WidgetResolver.class), kotlin.Unit.INSTANCE, new FeatureParams(
                Arrays.copyOf(new Object[0], 0)))), ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(ConditionSetChecker.class), kotlin.Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))
        ));
    }
    
    public WidgetResolverBinding(Function2 function) {
        super(2);
    }
}
