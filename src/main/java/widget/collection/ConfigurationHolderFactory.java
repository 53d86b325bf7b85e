/*
 * Creates a new WidgetCollectionConfigurationHolder, whose configuration flow starts at null, each
 * time it is invoked; the module registers it under BindingKind.SINGLETON, so the container
 * decides how often that happens.
 */
package widget.collection;

import app.registry.FeatureParams;

import app.container.Container;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigurationHolderFactory extends Lambda implements Function2 {
    public static final ConfigurationHolderFactory INSTANCE = new ConfigurationHolderFactory();
    
    public ConfigurationHolderFactory() {
        super(2);
    }
    
    public final Object invoke(Object object, Object object2) {
        Container $this$bindSingleton = (Container)object;
        FeatureParams it = (FeatureParams)object2;
        Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // Takes no dependencies from the container or the FeatureParams.
        return new WidgetCollectionConfigurationHolder();
    }
}
