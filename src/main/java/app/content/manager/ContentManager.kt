package app.content.manager

import com.allevan.core.content.manager.Content
import content.loader.RecipeEntry
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the content archives (their states persisted) and the recipes registered at start, and
 * takes a content through its lifecycle: [process] opens the archive and lets every recipe read
 * its folder into the processed output, [apply] lets every recipe load its processed folder into
 * its holder. [ConcreteContentManager] is the implementation.
 */
interface ContentManager {
    /** The content applied last in this run (null until one is applied). */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getAppliedContentFlow")
    val appliedContent: StateFlow<Content?>

    /** Registers a recipe; a recipe with the same key is registered once. */
    fun addRecipeFactory(recipeFactory: RecipeEntry)

    /** Persists the known contents. */
    fun finalize()

    /** Loads the processed [content] into the recipes' holders; [forced] keeps it applied over newer ones. */
    fun apply(content: Content, forced: Boolean): Flow<Content>

    /** Opens [content]'s archive and processes it with the registered recipes. */
    fun process(content: Content): Flow<Content>

    /** Every known content, oldest first. */
    fun getContents(): Set<Content>

    /** The newest processed or applied content not yet applied, or null. */
    fun findContentToApply(): Content?

    /** The content applied with forced = true, or null. */
    fun getAppliedContent(): Content?

    /** The same as [addRecipeFactory]. */
    fun putEntry(entry: RecipeEntry) = addRecipeFactory(entry)

    /** The content to apply next (see [findContentToApply]). */
    fun getContent(): Content? = findContentToApply()

    /** Applies [content] (not forced). */
    fun observe(content: Content): Flow<Content> = apply(content, false)

    /** What a recipe's load or processing flow emits once it is done with its folder. */
    open class LoadEvent(val name: String, val directory: File) {
        override fun toString() = "LoadEvent(name=$name, directory=$directory)"
    }

    /** The [LoadEvent] of one recipe (content source). */
    class ContentRecipe(name: String, directory: File) : LoadEvent(name, directory)
}
