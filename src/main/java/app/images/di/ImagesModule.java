/*
 * Registers the image feature's five bindings with a ComponentRegistrar: ImagesConfigHolder as a
 * singleton, and ImagesRecipe2, ImageDirectories, ImageManager and DrawableImageLoader as
 * providers. Each binding is a function object that looks up its own dependencies only when
 * invoked, so a binding may depend on a type registered later in register, as ImagesRecipe2 does
 * on ImageManager.
 */
package app.images.di;

import binding.BindingKind;
import app.container.Container;
import app.di.ComponentModule;
import app.images.ImageDirectories;
import app.images.ImageManager;
import app.images2.DrawableImageLoader;
import app.registry.ComponentRegistrar;

import core.images.recipe.ImagesConfigHolder;
import core.images.recipe.ImagesRecipe2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ImagesModule implements ComponentModule {
    @Override
    public void setResolver(Container container) {
        // Resolver handling is left to the interface's default implementation.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        // A null registrar throws here before any binding is registered.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ImageManagerDefinition imageManagerDefinition = ImageManagerDefinition.instance;
        Unit unit = Unit.INSTANCE;
        // Only this binding uses SINGLETON; the other four use PROVIDER.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ImagesConfigHolder.class), BindingKind.SINGLETON, unit, imageManagerDefinition);

        ImagesRecipeFactory imagesRecipeFactory = ImagesRecipeFactory.instance;
        ImagesRecipeBinding imagesRecipeBinding = new ImagesRecipeBinding(imagesRecipeFactory);
        // ImagesRecipe2 also needs ImageLoader, which this module does not register.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ImagesRecipe2.class), BindingKind.PROVIDER, unit, imagesRecipeBinding);

        StorageFactory storageFactory = StorageFactory.instance;
        StorageBinding storageBinding = new StorageBinding(storageFactory);
        // ImageDirectories is built from an ImageLoader through StorageBinding.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ImageDirectories.class), BindingKind.PROVIDER, unit, storageBinding);

        ImageDownloaderFactory imageDownloaderFactory = ImageDownloaderFactory.instance;
        DownloaderBinding downloaderBinding = new DownloaderBinding(imageDownloaderFactory);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ImageManager.class), BindingKind.PROVIDER, unit, downloaderBinding);

        ImageRepositoryDefinition imageRepositoryDefinition = ImageRepositoryDefinition.instance;
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(DrawableImageLoader.class), BindingKind.PROVIDER, unit, imageRepositoryDefinition);
    }
}
