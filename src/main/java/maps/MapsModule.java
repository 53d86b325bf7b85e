package maps;

import app.di.ComponentModule;
import app.feature.geomap.GeoMapFeatureModule;
import app.maps2.MapsFeatureModule;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import he.r_2;

import injection.Container;

import recipe.maps.MapsConfigurationHolder;
import recipe.maps.MapsRecipe;

import collection.util.l_2;
import collection.util.y_2;

public final class MapsModule implements ComponentModule {

    @Override
    public final void setResolver(Container container) {
        ComponentModule.DefaultImpls.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        l_2.d(registrar, "registrar");

        // The geo-map and maps feature modules are registered before this module's own bindings.
        registrar.registerModules(new GeoMapFeatureModule());
        registrar.registerModules(new MapsFeatureModule());

        // The holder is bound as a singleton, so every MapsRecipe built by the provider binding
        // below resolves the same holder.
        registrar.registerProvider(y_2.a(MapsConfigurationHolder.class),
          BindingKind.SINGLETON,
          r_2.a,
          ConfigSingletonFactory.INSTANCE);

        registrar.registerProvider(y_2.a(MapsRecipe.class), BindingKind.PROVIDER,
          r_2.a,
          new ConfigProviderFactory(ConfigHolderFactory.INSTANCE));
    }
}
