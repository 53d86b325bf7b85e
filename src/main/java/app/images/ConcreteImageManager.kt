/*
 * Downloads, unpacks and prunes cached image files for one images configuration. getImageFile
 * downloads a single image's URL into the internal images directory. downloadImages compares the
 * full archive's version with the newest fully cached incremental archive, downloads the chosen
 * archive to the external directory and collects it with ImageFileCollector. applyImage extracts
 * an archive into the internal directory. getImageVersion and clearImages judge the cache by the
 * file names that listCachedFiles reads from that directory.
 */
package app.images

import android.webkit.URLUtil
import app.content4.imageUrls
import app.http.HTTPClient
import app.maps2.AppContainer
import app.zip.UnZipException
import app.zip.Unzipper
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.images.recipe.ContentImage
import com.allevan.core.images.recipe.ImagesConfiguration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.net.URL

/**
 * Concrete implementation of [ImageManager].
 */
class ConcreteImageManager(
    private val storage: Unzipper,
    private val downloader: HTTPClient,
    private val pathResolver: ImageDirectories,
    private val runConfiguration: RunConfiguration
) : ImageManager {

    override fun getImageFile(image: ContentImage, configuration: ImagesConfiguration) = flow {
        AppContainer.logInfo(AppContainer.getContainer().logger, "Download image ${image}")
        val path = image.url

        // An invalid URL emits nothing, so the flow completes empty with no download and no
        // success log.
        if (URLUtil.isValidUrl(path)) {
            emit(path)
        }
    }.flatMapMerge { url ->
        downloader.download(URL(url), pathResolver.getInternalImagesDirectory(configuration))
    }.onEach {
        AppContainer.logDebug(AppContainer.getContainer().logger, "Success download image: $image")
    }.catch { e ->
        AppContainer.logWarn(AppContainer.getContainer().logger, "Couldn't download image $image", e)
        // Rethrowing after the warning means collectors still see the failure instead of an empty
        // flow.
        throw e
    }

    override suspend fun applyImage(file: File, configuration: ImagesConfiguration) {
        // Archive "name.zip" is extracted into a directory named after it, with ".zip" swapped for the separator and "zip"
        val directoryName = file.name.replace(".zip", "${runConfiguration.content.secret}zip")
        AppContainer.logInfo(AppContainer.getContainer().logger, "Loading image archive ${file.name}")
        try {
            storage.extract(
                file,
                pathResolver.getInternalImagesDirectory(configuration),
                directoryName,
                true
            )
        } catch (e: UnZipException) {
            AppContainer.logError(AppContainer.getContainer().logger, "Couldn't load image archive ${file.name}", e)
        }
        // The archive is deleted even if extraction failed, because UnZipException is only logged
        // above.
        file.delete()
    }

    override suspend fun downloadImages(configuration: ImagesConfiguration) {
        val version = getImageVersion(configuration)
        // With full version 7, a cached version of 5 gives 2 and picks the full archive, 6 gives 1
        // and picks the newest incremental archive, and 7 or more downloads nothing.
        val archivesDiff = configuration.fullArchive.version - version
        val archive = when {
            archivesDiff > 1 -> configuration.fullArchive
            archivesDiff == 1 -> configuration.incrementalArchives.maxByOrNull { it.version } ?: configuration.fullArchive
            else -> null
        }

        archive?.let {
            downloader.download(URL(it.url), pathResolver.getExternalImagesDirectory(configuration))
                .catch { e -> ImageArchiveErrorLogger(it, null).invoke(this, e, null) }
                .collect(ImageFileCollector(this, configuration))
        }
    }

    override fun getImageVersion(configuration: ImagesConfiguration): Int {
        // Versions are checked newest first, and an archive counts only when every one of its
        // image URLs is among the cached file names; if none qualifies, the version is 0.
        return configuration.incrementalArchives
            .sortedByDescending { it.version }
            .firstOrNull { listCachedFiles(configuration).containsAll(it.images.imageUrls) }
            ?.version ?: 0
    }

    override fun clearImages(configuration: ImagesConfiguration) {
        val cachedFiles = listCachedFiles(configuration)
        val usedImages = configuration.fullArchive.images.imageUrls.toMutableSet()
        // The placeholder is added so it is never treated as unused, even when the full archive
        // does not list it.
        usedImages.add(configuration.placeholderName)
        val unusedImages = cachedFiles - usedImages
        pathResolver.cleanUnused(unusedImages, configuration)
    }

    fun listCachedFiles(configuration: ImagesConfiguration): Set<String> =
        pathResolver.getInternalImagesDirectory(configuration).list()?.toSet() ?: emptySet()
}
