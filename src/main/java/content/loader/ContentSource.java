package content.loader;

import app.content.manager.ContentManager;

import java.io.File;

public interface ContentSource {
    /**
     * Takes two files to merge, plus a continuation.
     */
    Object loadMergedRecipe(File file, File file2, le.d_2<? super mh.d_2<ContentManager.LoadEvent>> continuation);

    Object loadRecipe(File file, le.d_2<? super mh.d_2<ContentManager.LoadEvent>> continuation);

    String getName();
}
