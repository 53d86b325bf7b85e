/*
 * Feeds each file that an image flow emits into ConcreteImageManager.applyImage, using the
 * configuration fixed at construction, so collecting the flow applies the downloaded files one by
 * one in emission order.
 */
package app.images;

import com.allevan.core.images.recipe.ImagesConfiguration;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ImageFileCollector implements FlowCollector<File> {
    public final ConcreteImageManager imageManager;
    public final ImagesConfiguration imageConfiguration;

    public ImageFileCollector(ConcreteImageManager concreteImageManager, ImagesConfiguration imagesConfiguration) {
        this.imageManager = concreteImageManager;
        this.imageConfiguration = imagesConfiguration;
    }

    @Override
    public Object emit(File file, Continuation<? super Unit> continuation) {
        Object apply = this.imageManager.applyImage(file, this.imageConfiguration, continuation);
        // Passes the suspension marker through so the coroutine machinery resumes this emit once
        // applyImage finishes; any other result is replaced by Unit.
        if (apply == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return apply;
        }
        return Unit.INSTANCE;
    }
}
