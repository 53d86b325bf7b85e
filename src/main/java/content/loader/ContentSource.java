/*
 * Names a content source and lets callers load a recipe from one folder, or merged from two, as a
 * Flow of ContentManager load events.
 */
package content.loader;

import app.content.manager.ContentManager;

import java.io.File;

public interface ContentSource {
    Object loadMergedRecipe(File file, File file2, kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<ContentManager.LoadEvent>> continuation);

    Object loadRecipe(File file, kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<ContentManager.LoadEvent>> continuation);

    String getName();
}
