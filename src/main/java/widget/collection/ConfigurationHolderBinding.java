/*
 * Provider function that builds a WidgetCollectionRecipe by fetching the
 * WidgetCollectionConfigurationHolder from the container and handing it to
 * ConfigurationHolderConstructor; the module registers it as the provider binding for
 * WidgetCollectionRecipe.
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

public final class ConfigurationHolderBinding extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Container $this$null = (Container)object;
        FeatureParams it = (FeatureParams)object2;
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses the Unit qualifier and an empty FeatureParams, so the FeatureParams
        // passed to invoke is not forwarded; the holder reaches the constructor through
        // ServiceLocator.unwrap.
        return ConfigurationHolderConstructor.INSTANCE.invoke(
                ServiceLocator.unwrap(
                        $this$null.get(
                                Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class),
                                kotlin.Unit.INSTANCE,
                                new FeatureParams(Arrays.copyOf(new Object[0], 0))
                        )
                )
        );
    }
    
    public ConfigurationHolderBinding(Function1 function) {
        super(2);
    }
}
