package app.storage

import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.FlowCollector

/**
 * The badges of [url] from the repository's API service: each list fetched is emitted, then its
 * images are synced into the service's image folder (files no badge lists deleted, missing ones
 * downloaded; the list is emitted again after each download).
 */
suspend fun syncBadges(collector: FlowCollector<List<Badge>>, repository: StorageDirectory, url: String) {
    val service = repository.badgeAwardResolver
    service.getBadges(url).collect { badges ->
        collector.emit(badges)
        DownloadImagesCoroutine(true, service, badges).invoke(collector)
    }
}
