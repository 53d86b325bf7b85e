package widget.collection;

import androidx.lifecycle.ViewModel;

import app.conditions.BindingProvider;
import app.container.Container;
import app.content.widgets.WidgetCollectionRecipe;
import app.di.ComponentModule;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import resolver.WidgetResolver;

import widgetcollection.WidgetCollectionViewModel;

/**
 * Stand-in until WidgetCollectionModule compiles (its feature waits for WidgetCollectionFragment,
 * and its widget layouts for the click listener and router): WidgetCollectionModule's
 * "Configuration" region (the holder, one for all; the recipe that the start resolves; the
 * resolvers and the view model), made with its own factories. Left out: the widget collection
 * feature and the widget layouts. Register either this module or WidgetCollectionModule, not both.
 */
public final class WidgetCollectionDataModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetCollectionRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, new ConfigurationHolderBinding(ConfigurationHolderConstructor.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, WidgetResolverProvider.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, WidgetCollectionResolverProvider.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, WidgetCollectionViewModel.class,
                new BindingProvider(new WidgetResolverBinding(WidgetResolverConstructor.INSTANCE), 1));
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }
}
