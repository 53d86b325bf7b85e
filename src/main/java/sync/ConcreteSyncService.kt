package sync

import app.content.manager.ContentManager
import app.maps2.AppContainer
import app.storage.ImageLoader
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import content.config.LocationConfigRecipeFactory
import content.recipe.ContentRecipe
import core.images.recipe.ImagesRecipe2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recipe.CoreRecipe

/**
 * The [SyncService]: the shipped content is the archive "content/<fileName>" of the app's storage
 * with the run configuration's secret, version, schema and project.
 */
class ConcreteSyncService(
    private val contentManager: ContentManager,
    private val configuration: RunConfiguration.Content,
    private val storageManager: ImageLoader,
    private val localizationRecipe: ContentRecipe,
    private val imagesRecipe: ImagesRecipe2,
    private val coreRecipe: CoreRecipe,
    private val locationRecipe: LocationConfigRecipeFactory,
) : SyncService {

    override fun start() {
        for (entry in listOf(coreRecipe, imagesRecipe, locationRecipe, localizationRecipe)) contentManager.addRecipeFactory(entry)
        // Main first, so that the recipes registered during start-up (after this call) are all in
        // place before the content is processed; the work itself runs on IO.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) { sync() }
            } catch (e: Throwable) {
                AppContainer.logError(AppContainer.getContainer().logger, "Content sync failed", e)
            }
        }
    }

    override suspend fun sync() {
        val shipped = Content(
            ContentArchive(storageManager.fileFor("content/${configuration.fileName}"), configuration.secret),
            configuration.version,
            configuration.schema,
            configuration.project,
        )
        // Processed once; again only when opening or processing it failed before.
        val known = contentManager.getContents().firstOrNull { it == shipped }?.currentState()
        if (known == null || known is State.OpeningFailed || known is State.ProcessingFailed) {
            AppContainer.logInfo(AppContainer.getContainer().logger, "Processing shipped content: $shipped")
            contentManager.process(shipped).collect()
        }
        // The holders start empty in every run: a forced content is applied again, else the newest.
        val forced = contentManager.getAppliedContent()
        if (forced != null) contentManager.apply(forced, true).collect()
        else contentManager.findContentToApply()?.let { contentManager.apply(it, false).collect() }
    }
}
