/*
 * Builds the DrawableImageLoader binding: it resolves an ImageManager, ImageDirectories, an
 * optional Android Context, the ImagesConfigHolder and a StringResolver from the container and
 * passes them to a new ConcreteImageService. ImagesModule registers ImageManager and
 * ImageDirectories with DownloaderBinding and StorageBinding, and this function with the
 * DrawableImageLoader type.
 */
package app.images.di;

import android.content.Context;
import android.content.res.Resources;

import app.container.Container;
import app.images.ImageDirectories;
import app.images.ImageManager;
import app.images2.ConcreteImageService;
import app.images2.DrawableImageLoader;
import app.localization.StringResolver;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import core.images.recipe.ImagesConfigHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImageRepositoryDefinition extends Lambda<DrawableImageLoader> implements Function2<Container, FeatureParams, DrawableImageLoader> {

    /**
     * Single shared instance that ImagesModule registers as the DrawableImageLoader provider.
     */
    public final static ImageRepositoryDefinition instance = new ImageRepositoryDefinition();

    public ImageRepositoryDefinition() {
        super(2);
    }


    @Override
    public DrawableImageLoader invoke(Container bindProvider, FeatureParams it) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        ImageManager imageManager = (ImageManager) ServiceLocator.unwrap(bindProvider.get(Reflection.getOrCreateKotlinClass(ImageManager.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        ImageDirectories imageDirectories = (ImageDirectories) ServiceLocator.unwrap(bindProvider.get(Reflection.getOrCreateKotlinClass(ImageDirectories.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        // The context binding is optional; without it no resources are passed.
        Context context = (Context) bindProvider.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams(new Object[0])).value;
        // A null Context leaves resources null, and ConcreteImageService then receives null in
        // that position; getResources is called only when a Context is present.
        Resources resources = context == null ? null : context.getResources();
        ImagesConfigHolder configHolder = (ImagesConfigHolder) ServiceLocator.unwrap(bindProvider.get(Reflection.getOrCreateKotlinClass(ImagesConfigHolder.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        StringResolver stringResolver = (StringResolver) ServiceLocator.unwrap(bindProvider.get(Reflection.getOrCreateKotlinClass(StringResolver.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
        // Argument order must match the ConcreteImageService constructor: manager, directories,
        // resources, config holder, string resolver.
        return new ConcreteImageService(imageManager, imageDirectories, resources, configHolder, stringResolver);
    }

}
