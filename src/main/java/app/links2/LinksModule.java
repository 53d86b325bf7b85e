package app.links2;

import he.r_2;

import app.binding.BindingKind;

import app.container.Container;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import app.links.RouteFinder;

import collection.util.l_2;
import collection.util.y_2;

import links.LinksRecipe;

public final class LinksModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        l_2.d(registrar, "registrar");
        // LinksRecipe and RouteFinder are PROVIDER bindings that both resolve
        // LinksConfigurationHolder. Only the holder is SINGLETON, and its factory is registered
        // directly rather than wrapped.
        registrar.registerProvider(y_2.a(LinksRecipe.class), BindingKind.PROVIDER, r_2.a, new LinksServiceProvider(LinksServiceFactory.instance));
        registrar.registerProvider(y_2.a(LinksConfigurationHolder.class), BindingKind.SINGLETON, r_2.a, LinksConfigurationHolderFactory.instance);
        registrar.registerProvider(y_2.a(RouteFinder.class), BindingKind.PROVIDER, r_2.a, new LinksRepositoryProvider(LinksRepositoryFactory.instance));
    }
}
