/*
 * Fetches the badge list from a remote JSON endpoint and turns each entry into an earned or
 * unearned badge, logging any failure before rethrowing it. The endpoint path comes from a cached
 * config value appended to the given base URL, and a missing path fails before any request is
 * made.
 */
package app.storage

import app.http.HTTPClient
import app.maps2.AppContainer
import com.allevan.pelvalia.badges.data.Badge
import com.allevan.pelvalia.badges.data.BadgesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import storage.config.ConfigStore
import java.net.URL
import java.time.Instant

class BadgesApiService(val client: HTTPClient, val json: Json, private val cacheStore: ConfigStore, val imageDir: String) {
    fun getBadges(badgesUrl: String): Flow<List<Badge>> {
        val path = cacheStore.badgesPath.configValue().entry().value as String?
        if (path == null) {
            val error = NoSuchElementException("Couldn't find value associated with key \"${cacheStore.badgesPath.configValue().entry().key}\"")
            logError(error)
            throw error
        }
        val completeURL = badgesUrl + path
        val url = URL(completeURL)
        // flowOn moves only the request onto the IO dispatcher; the map and catch below run in the
        // collector's context.
        return client.requestJson(url, json, BadgesData.serializer())
            .flowOn(Dispatchers.IO)
            .map {
                // Entries lacking an id or either image URL are dropped, which keeps the !!
                // assertions below from throwing.
                it.badges
                    .filter { !it.badgeId.isNullOrBlank() && !it.earnedImageUrl.isNullOrBlank() && !it.unearnedImageUrl.isNullOrBlank() }
                    .map { badge ->
                        if (badge.isEarned) {
                            // earnedOn must be an ISO-8601 instant. When it is absent the current
                            // time is used, and a malformed value throws and reaches the catch
                            // below.
                            Badge.EarnedBadge(badge.badgeId!!, badge.name ?: "", badge.earnedDescription ?: "", badge.earnedImageUrl!!, badge.earnedOn?.let { Instant.parse(it).toEpochMilli() } ?: Instant.now().toEpochMilli())
                        } else {
                            // Unearned badges also carry the earned description and earned image
                            // URL.
                            Badge.UnearnedBadge(badge.badgeId!!, badge.name ?: "", badge.unearnedDescription ?: "", badge.unearnedImageUrl!!, badge.earnedDescription ?: "", badge.earnedImageUrl!!)
                        }
                    } }
            .catch {
                logError(it)
                throw it
            }
    }

    /**
     * Returns the imageUrls() of every badge, concatenated in input order.
     */
    fun extractBadgeIds(badges: List<Badge>): List<String> {
        val imageUrls = mutableListOf<String>()
        for (badge in badges) {
            imageUrls += badge.imageUrls()
        }

        return imageUrls
    }

    fun logError(throwable: Throwable) {
        AppContainer.log(AppContainer.getContainer().logger, "couldn't retrieve badges from Pelvalia", throwable)
    }
}
