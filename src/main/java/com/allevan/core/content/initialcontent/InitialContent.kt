package com.allevan.core.content.initialcontent

import android.content.Context
import app.content.manager.ContentManager
import app.maps2.AppContainer
import app.storage.ImageLoader
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.Content
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import java.io.File

/**
 * The content that ships with the app: the assets' "content" folder (runConfig.json and the
 * archive that it names). [install] copies it into the files folder, where RunConfigLoader and the
 * content store read it; [process] hands its archive to the content manager, like a downloaded
 * OTA content, while the manager knows no content of the run configuration's schema. The
 * launcher's resume then applies it.
 */
object InitialContent {
    private const val FOLDER = "content"

    /** Copies the shipped content into the files folder unless a run configuration is there. */
    fun install(context: Context) {
        val target = File(context.filesDir, FOLDER)
        if (File(target, "runConfig.json").isFile) return
        target.mkdirs()
        context.assets.list(FOLDER)?.forEach { name ->
            context.assets.open("$FOLDER/$name").use { input ->
                File(target, name).outputStream().use { input.copyTo(it) }
            }
        }
    }

    /** Processes the shipped archive when no content of its schema is known yet; a failure is logged. */
    suspend fun process(manager: ContentManager, configuration: RunConfiguration.Content, storage: ImageLoader) {
        if (manager.getContents().any { it.schema == configuration.schema }) return
        val archive = ContentArchive(storage.fileFor("$FOLDER/${configuration.fileName}"), configuration.secret)
        manager.process(Content(archive, configuration.version, configuration.schema, configuration.project))
            .catch { AppContainer.logError(AppContainer.getContainer().logger, "The initial content couldn't be processed", it) }
            .collect()
    }
}
