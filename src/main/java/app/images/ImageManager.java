/*
 * Declares the image operations: downloading a configuration's images, applying a downloaded file,
 * looking up a content image's file as a flow, reading the version and clearing images. Suspending
 * ones take an explicit Continuation and return Object.
 */
package app.images;

import com.allevan.core.images.recipe.ContentImage;
import com.allevan.core.images.recipe.ImagesConfiguration;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ImageManager {
    Object applyImage(File file, ImagesConfiguration imagesConfiguration, Continuation<? super Unit> continuation);

    Object downloadImages(ImagesConfiguration imagesConfiguration, Continuation<? super Unit> continuation);

    Flow<File> getImageFile(ContentImage contentImage, ImagesConfiguration imagesConfiguration);

    int getImageVersion(ImagesConfiguration imagesConfiguration);

    void clearImages(ImagesConfiguration imagesConfiguration);
}
