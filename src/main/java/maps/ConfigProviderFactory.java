/*
 * Builds a MapsRecipe on request: given the container and the feature parameters, it looks up the
 * configuration holder in the container and hands it to the shared recipe constructor function.
 */
package maps;

import app.registry.FeatureParams;

import kotlin.Unit;

import app.container.Container;

import app.locator.ServiceLocator;

import recipe.maps.MapsConfigurationHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigProviderFactory extends Lambda implements Function2 {
    /**
     * The function argument is ignored; invoke always uses ConfigHolderFactory.INSTANCE.
     */
    public ConfigProviderFactory(kotlin.jvm.functions.Function1 function1) {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object1) {
        Container container = (Container) object;
        FeatureParams featureParams = (FeatureParams) object1;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        // The lookup passes Unit.INSTANCE and empty FeatureParams, and Unit is the same value
        // MapsModule registers the holder with.
        return ConfigHolderFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(MapsConfigurationHolder.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
