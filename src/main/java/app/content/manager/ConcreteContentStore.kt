package app.content.manager

import app.flow.FlowExtensions
import app.storage.ImageLoader
import archive.ArchiveExtractor
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.ContentConfiguration
import com.allevan.core.content.manager.State
import content.loader.RecipeEntry
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/**
 * The [ContentStore] on the app's storage: contents live under "content/" of the storage manager
 * (see [ContentDirectories]); archives are opened with [extractor], which checks their version and
 * schema (the run configuration's content section is taken for the binding's shape; every content
 * carries its own project, version and schema). Each step records its state on the content (Opening/Opened/OpeningFailed,
 * Processing/Processed/ProcessingFailed, Applying/Applied/ApplyingFailed, Cleaned).
 */
class ConcreteContentStore(
    private val extractor: ArchiveExtractor,
    storageManager: ImageLoader,
    @Suppress("UNUSED_PARAMETER") configuration: RunConfiguration.Content,
) : ContentStore {
    private val directories = ContentDirectories(storageManager.fileFor("content"))
    private val json = Json { ignoreUnknownKeys = true }

    override fun fetchFile(content: Content): Flow<Content> = flow {
        content.addState(State.Opening())
        val target = directories.openedDir(content)
        // A fresh opening replaces what an earlier one left.
        target.deleteRecursively()
        extractor.extract(content.archive, content.version, content.schema, target).collect()
        content.addState(State.Opened())
        emit(content)
    }.catch {
        content.addState(State.OpeningFailed())
        throw it
    }

    override fun processContent(content: Content, recipes: Set<RecipeEntry>): Flow<Content> = channelFlow {
        processOpenedContent(ConcreteContentProcessor(directories, recipes), content, recipes)
    }.catch {
        content.addState(State.ProcessingFailed())
        throw it
    }

    override fun applyContent(content: Content, recipes: Set<RecipeEntry>): Flow<Content> = flow {
        content.addState(State.Applying())
        val processed = directories.processedDir(content)
        val loads = recipes.map { recipe -> recipe.source.let { it.loadRecipe(File(processed, it.name)) } }
        // Every recipe loads its folder into its holder before the content counts as applied.
        FlowExtensions.zipMany(loads).collect()
        content.addState(State.Applied(recipes.map { it.key }.toSet()))
        emit(content)
    }.catch {
        content.addState(State.ApplyingFailed())
        throw it
    }

    override fun clean(content: Content) {
        directories.contentDir(content).deleteRecursively()
        content.addState(State.Cleaned())
    }

    override fun getConfiguration(content: Content): ContentConfiguration {
        val file = listOf(directories.processedDir(content), directories.openedDir(content))
            .map { directories.configurationFile(it) }
            .firstOrNull { it.isFile }
            ?: throw ContentManagerException.ConfigurationError(content, null)
        return try {
            json.decodeFromString(ContentConfiguration.serializer(), file.readText())
        } catch (e: Exception) {
            throw ContentManagerException.ConfigurationError(content, e)
        }
    }
}
