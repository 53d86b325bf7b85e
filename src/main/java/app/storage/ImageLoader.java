package app.storage;

import java.io.File;

/**
 * The storage manager that hands out a project's cache directories (bound as ImageLoader, passed
 * to ImageDirectoriesImpl and ImagesRecipe2), and the app's files by path (content archives,
 * content/runConfig.json).
 */
public interface ImageLoader {
    /** The app-internal cache directory of the given project. */
    File getInternalCacheDirectory(String project);

    /** The external cache directory of the given project. */
    File getExternalCacheDirectory(String project);

    /** The file at the given path inside the app's storage, e.g. "content/runConfig.json". */
    File fileFor(String path);

    /** The same as fileFor. */
    default File getFile(String path) {
        return fileFor(path);
    }
}
