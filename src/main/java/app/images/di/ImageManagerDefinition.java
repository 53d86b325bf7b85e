/*
 * Creates a new ImagesConfigHolder with no dependencies; ImagesModule registers this function with
 * BindingKind.SINGLETON for ImagesConfigHolder, which ImagesRecipeBinding and
 * ImageRepositoryDefinition then look up.
 */
package app.images.di;

import app.container.Container;
import app.registry.FeatureParams;

import core.images.recipe.ImagesConfigHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageManagerDefinition extends Lambda<ImagesConfigHolder> implements Function2<Container, FeatureParams, ImagesConfigHolder> {
    public static final ImageManagerDefinition instance = new ImageManagerDefinition();

    public ImageManagerDefinition() {
        super(2);
    }


    @Override
    public ImagesConfigHolder invoke(Container bindSingleton, FeatureParams it) {
        // These checks throw on a null container or params before anything is built.
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ImagesConfigHolder();
    }

}
