/*
 * Resolves the internal and external image folders for an images configuration and removes image
 * files by name.
 */
package app.images;

import com.allevan.core.images.recipe.ImagesConfiguration;

import java.io.File;
import java.util.Set;

public interface ImageDirectories {
    File getInternalImagesDirectory(ImagesConfiguration imagesConfiguration);

    File getExternalImagesDirectory(ImagesConfiguration imagesConfiguration);

    void cleanUnused(Set<String> set, ImagesConfiguration imagesConfiguration);
}
