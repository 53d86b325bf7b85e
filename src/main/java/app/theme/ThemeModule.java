package app.theme;

import app.di.ComponentModule;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.container.Container;

import recipes.ContentRecipeFactory;
import recipe.assets.LorroRenRecipe;

import kotlin.Unit;

public final class ThemeModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // ContentRecipeFactory is bound as a singleton. AssetsFactory resolves it through this
        // same registrar, so every LorroRenRecipe receives that one shared instance.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentRecipeFactory.class), BindingKind.SINGLETON, Unit.INSTANCE, ResourcesFactory.INSTANCE);
        // LorroRenRecipe is bound as a provider rather than a singleton, and AssetsFactory
        // builds it.
        registrar.bind(Reflection.getOrCreateKotlinClass(LorroRenRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, AssetsFactory.INSTANCE);
    }

}
