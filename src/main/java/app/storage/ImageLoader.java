package app.storage;

import java.io.File;

/**
 * The storage manager that hands out a project's cache directories (bound as ImageLoader, passed
 * to ImageDirectoriesImpl and ImagesRecipe2).
 */
public interface ImageLoader {
    /** The app-internal cache directory of the given project. */
    File getInternalCacheDirectory(String project);

    /** The external cache directory of the given project. */
    File getExternalCacheDirectory(String project);
}
