/*
 * Registers the maps components with a registrar. It first adds the geo-map and maps feature
 * modules, then binds MapsConfigurationHolder as a singleton and MapsRecipe as a provider. The
 * recipe factory resolves the holder from the container, so MapsRecipe depends on the holder
 * binding registered just before it.
 */
package maps;

import app.di.ComponentModule;
import app.feature.geomap.GeoMapFeatureModule;
import app.maps2.MapsFeatureModule;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import kotlin.Unit;

import app.container.Container;

import recipe.maps.MapsConfigurationHolder;
import recipe.maps.MapsRecipe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MapsModule implements ComponentModule {

    @Override
    public final void setResolver(Container container) {
        // Delegates to the interface's default behavior and keeps no resolver state of its own.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        registrar.registerModules(new GeoMapFeatureModule());
        registrar.registerModules(new MapsFeatureModule());

        registrar.registerProvider(Reflection.getOrCreateKotlinClass(MapsConfigurationHolder.class),
          BindingKind.SINGLETON,
          Unit.INSTANCE,
          ConfigSingletonFactory.INSTANCE);

        registrar.registerProvider(Reflection.getOrCreateKotlinClass(MapsRecipe.class), BindingKind.PROVIDER,
          Unit.INSTANCE,
          new ConfigProviderFactory(ConfigHolderFactory.INSTANCE));
    }
}
