package files;

import java.io.File;

/**
 * Paths inside an unarchived (or merged) content folder.
 */
public final class ContentFiles {

    private ContentFiles() {
    }

    /**
     * The data folder of a content root: its "data" child.
     */
    public static File dataDirectory(final File contentRoot) {
        return new File(contentRoot, "data");
    }
}
