package app.theme;

import app.di.ComponentModule;
import app.registry.ComponentRegistrar;

import binding.BindingKind;

import collection.util.Checks;
import collection.util.ClassRefs;

import inject.Container;

import recipe.ContentRecipeFactory;
import recipe.assets.LorroRenRecipe;

import runtime.Unit;

public final class ThemeModule implements ComponentModule {

    @Override
    public void initialize(Container container) {
        ComponentModule.DefaultImpls.initialize(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Checks.checkNotNullParameter(registrar, "registrar");
        // ContentRecipeFactory is bound as a singleton. AssetsFactory resolves it through this
        // same registrar, so every LorroRenRecipe receives that one shared instance.
        registrar.bind(ClassRefs.kotlinClass(ContentRecipeFactory.class), BindingKind.SINGLETON, Unit.INSTANCE, ResourcesFactory.INSTANCE);
        // LorroRenRecipe is bound as a provider rather than a singleton, and AssetsFactory
        // builds it.
        registrar.bind(ClassRefs.kotlinClass(LorroRenRecipe.class), BindingKind.PROVIDER, Unit.INSTANCE, AssetsFactory.INSTANCE);
    }

}
