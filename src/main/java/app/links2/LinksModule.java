/*
 * Registers the links bindings with a ComponentRegistrar. A LinksConfigurationHolder is bound as a
 * singleton, and LinksRecipe and RouteFinder are bound as providers whose functions resolve that
 * holder from the container each time they are invoked.
 */
package app.links2;

import kotlin.Unit;

import binding.BindingKind;

import app.container.Container;

import app.di.ComponentModule;

import app.registry.ComponentRegistrar;

import app.links.RouteFinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import links.LinksRecipe;

public final class LinksModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        // Delegates to the interface's shared default and keeps no resolver of its own.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(LinksRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, new LinksServiceProvider(LinksServiceFactory.instance));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(LinksConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, LinksConfigurationHolderFactory.instance);
        // RouteFinder requests are answered with a ConfiguredRouteFinder built through
        // LinksRepositoryFactory.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(RouteFinder.class), BindingKind.PROVIDER, Unit.INSTANCE, new LinksRepositoryProvider(LinksRepositoryFactory.instance));
    }
}
