package maps;

import app.registry.FeatureParams;

import he.r_2;

import injection.Container;

import locator.ServiceLocator;

import recipe.maps.MapsConfigurationHolder;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class ConfigProviderFactory extends m_2 implements p_2 {
    public ConfigProviderFactory(te.l_2 function1) {
        super(2);
    }

    @Override
    public Object i(Object object, Object object1) {
        // The arguments must be a Container and FeatureParams, otherwise these casts throw.
        Container container = (Container) object;
        FeatureParams featureParams = (FeatureParams) object1;
        l_2.d(container, "$this$null");
        l_2.d(featureParams, "it");
        // Each call resolves the holder from the container and wraps it in a new MapsRecipe.
        return ConfigHolderFactory.INSTANCE.j(ServiceLocator.resolve(container.get(y_2.a(MapsConfigurationHolder.class), r_2.a, new FeatureParams(new Object[0]))));
    }
}
