/*
 * Resolves an ImageLoader from the container and passes it to StorageFactory.instance, which wraps
 * it in an ImageDirectoriesImpl; ImagesModule registers this as the ImageDirectories provider, and
 * DownloaderBinding and ImageRepositoryDefinition look that type up.
 */
package app.images.di;

import app.container.Container;
import app.images.ImageDirectories;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.storage.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StorageBinding extends Lambda<ImageDirectories> implements Function2<Container, FeatureParams, ImageDirectories> {
    public StorageBinding(Function1<? super ImageLoader, ? extends ImageDirectories> function1) {
        super(2);
    }

    @Override
    public ImageDirectories invoke(Container $this$null, FeatureParams it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup passes Unit and an empty FeatureParams, not the caller's params; a null
        // ImageLoader is rejected by the factory.
        return StorageFactory.instance.invoke((ImageLoader) ServiceLocator.unwrap($this$null.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), Unit.INSTANCE, new FeatureParams(new Object[0]))));
    }
}
