/*
 * Places images in an "images" subfolder of the project's internal or external cache directory,
 * which the ImageLoader provides. Each lookup creates the folder if needed, and only the internal
 * folder is ever cleaned.
 */
package app.images;

import kotlin.jvm.internal.Intrinsics;

import app.storage.ImageLoader;

import com.allevan.core.images.recipe.ImagesConfiguration;

import app.maps2.AppContainer;

import java.io.File;
import java.util.Set;

public final class ImageDirectoriesImpl implements ImageDirectories {
    public final ImageLoader cacheProvider;

    public ImageDirectoriesImpl(ImageLoader imageLoader) {
        this.cacheProvider = imageLoader;
    }

    @Override
    public File getInternalImagesDirectory(ImagesConfiguration imagesConfiguration) {
        Intrinsics.checkNotNullParameter(imagesConfiguration, "imagesConfiguration");
        // The configuration's project picks the cache root. mkdirs returns false when the folder
        // already exists; that result is ignored, so the same File comes back either way.
        File file = new File(this.cacheProvider.getInternalCacheDirectory(imagesConfiguration.project), "images");
        file.mkdirs();
        return file;
    }

    @Override
    public File getExternalImagesDirectory(ImagesConfiguration imagesConfiguration) {
        Intrinsics.checkNotNullParameter(imagesConfiguration, "imagesConfiguration");
        File file = new File(this.cacheProvider.getExternalCacheDirectory(imagesConfiguration.project), "images");
        file.mkdirs();
        return file;
    }

    /** Deletes the images whose file names are in the given set. */
    @Override
    public void cleanUnused(Set<String> set, ImagesConfiguration imagesConfiguration) {
        // Only the internal folder is scanned. listFiles returns null if the path is not a
        // readable directory, and then nothing is deleted. The set names files to remove, not
        // files to keep, and a failed delete is not reported.
        File[] files = getInternalImagesDirectory(imagesConfiguration).listFiles();
        if (files != null) {
            for (File file : files) {
                if (set.contains(file.getName())) {
                    AppContainer.logDebug(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Cleaned ", file.getName()));
                    file.delete();
                }
            }
        }
    }
}
