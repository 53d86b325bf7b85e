package app.content.manager

import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.ContentConfiguration
import content.loader.RecipeEntry
import kotlinx.coroutines.flow.Flow

/**
 * The files of the contents: opens a content's archive, runs the recipes over it, loads the
 * processed folders, and removes them again. [ConcreteContentStore] is the implementation.
 */
interface ContentStore {
    /** Opens (unzips and checks) [content]'s archive; emits the content once it is Opened. */
    fun fetchFile(content: Content): Flow<Content>

    /** Lets each recipe process its folder of the opened [content]; emits the content once it is Processed. */
    fun processContent(content: Content, recipes: Set<RecipeEntry>): Flow<Content>

    /** Lets each recipe load its processed folder of [content]; emits the content once it is Applied. */
    fun applyContent(content: Content, recipes: Set<RecipeEntry>): Flow<Content>

    /** Deletes [content]'s opened and processed files and marks it Cleaned. */
    fun clean(content: Content)

    /**
     * Which recipes [content] holds and whether each is enabled; fails with a
     * [ContentManagerException] when the content has no readable configuration.
     */
    fun getConfiguration(content: Content): ContentConfiguration
}
