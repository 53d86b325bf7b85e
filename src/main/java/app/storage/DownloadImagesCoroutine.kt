/*
 * Synchronises a local badge image directory with a badge list. It can first delete files no badge
 * refers to, then downloads each missing image and re-emits the whole badge list on every download
 * emission. A file matches an image when its name equals the last path segment of that image URL.
 */
package app.storage

import app.maps2.AppContainer
import com.allevan.pelvalia.badges.data.Badge
import downloads.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.net.URL

class DownloadImagesCoroutine(
    private val removeUnused: Boolean,
    private val service: BadgesApiService,
    private val badges: List<Badge>,
) {
    suspend operator fun invoke(emitter: FlowCollector<List<Badge>>) {
        if (removeUnused) {
            // A directory that can't be listed counts as empty, so nothing is deleted.
            val badgeFiles = File(service.imageDir).list()?.toList() ?: emptyList()
            val badgeIds = service.extractBadgeIds(badges)
            val badgeFileNames = badgeIds.map { it.lastPathSegment() }
            val badgeFilesToDelete = badgeFiles.filterNot { badgeFileNames.contains(it) }
            badgeFilesToDelete.forEach {
                try {
                    File("${service.imageDir}/$it").delete()
                } catch (e: Throwable) {
                    AppContainer.log(AppContainer.getContainer().logger, "Badge's image deletion went wrong", e)
                }
            }
        }

        // Nothing is downloaded when the image directory can't be listed
        val badgeFiles = File(service.imageDir).list()
        val badgeFilesToDownload = if (badgeFiles == null) {
            emptyList()
        } else {
            val badgeIds = service.extractBadgeIds(badges)
            badgeIds.filterNot { badgeFiles.contains(it.lastPathSegment()) }
        }
        badgeFilesToDownload
            .forEach { imageUrl ->
                val url = URL("https:$imageUrl")
                ServiceLocator.downloadFile(service.client, url, File(service.imageDir))
                    .flowOn(Dispatchers.IO)
                    .collect {
                        emitter.emit(badges)
                }
            }
    }
}
