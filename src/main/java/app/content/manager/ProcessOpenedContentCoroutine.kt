/*
 * Rejects content that is not exactly Opened or that has no recipes, prepares it, marks it
 * Processing and empties its output directory. It then merges each recipe into its own output
 * subdirectory, joins the resulting flows with zipMany and hands each combined list to
 * applyProcessed. With collectLatest, a newer list cancels a still-running application of the
 * previous one.
 */
package app.content.manager

import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import app.flow.FlowExtensions
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import content.loader.RecipeEntry
import java.io.File

/**
 * Processes an opened [Content] with each of the given recipes and applies the combined results.
 *
 * Content that is not opened, or an empty recipe set, is rejected with a [ContentProcessingException].
 */
suspend fun ProducerScope<Content>.processOpenedContent(
    processor: ConcreteContentProcessor,
    content: Content,
    recipes: Set<RecipeEntry>,
) {
    // Only Opened passes; later states throw AlreadyProcessed, earlier ones NotOpened.
    when (content.currentState()) {
        is State.Processing,
        is State.ProcessingFailed,
        is State.Processed,
        is State.Applying,
        is State.ApplyingFailed,
        is State.Applied,
        is State.Cleaned -> throw ContentProcessingException.AlreadyProcessed()
        is State.Opened -> {
        }
        is State.Created,
        is State.Opening,
        is State.OpeningFailed -> throw ContentProcessingException.NotOpened()
    }
    if (recipes.isEmpty()) throw ContentProcessingException.NoRecipes()

    processor.prepare(content)

    content.addState(State.Processing())

    val packageDir = processor.sourceDirFor(content)
    val cacheDir = processor.outputDirFor(content)
    // listFiles returns null when the directory is absent, so nothing is deleted then; otherwise
    // earlier output is removed.
    cacheDir.listFiles()?.forEach { it.deleteRecursively() }

    FlowExtensions.zipMany(recipes.map { recipeEntry ->
        val file = recipeEntry.source
        val fileInDir = File(packageDir, file.name)
        // The subdirectory is named after the recipe file, so two recipes with the same file name
        // share one output directory.
        val cacheOutputDir = File(cacheDir, file.name)
        cacheOutputDir.mkdirs()
        file.loadMergedRecipe(
            fileInDir,
            cacheOutputDir,
        )
    }).collectLatest {
        applyProcessed(processor, content, it)
    }
}
