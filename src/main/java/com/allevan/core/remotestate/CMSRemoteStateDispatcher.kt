package com.allevan.core.remotestate

import app.http.HTTPClient
import app.http.HttpRequest
import app.maps2.AppContainer
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import recipe.CoreConfigurationHolder
import remotestate.dispatch.RemoteStateCollector
import remotestate.dispatch.RemoteStateFetcher

/**
 * Sends remote-state entries to the CMS remote-state server named by the content's Core
 * configuration ([CoreConfiguration.RemoteState]: apiUrl and threshold). Entries are kept by key,
 * the latest per key; they are sent (POST of one JSON object, key to value) as soon as an urgent
 * one arrives or [CoreConfiguration.RemoteState.threshold] entries wait, and all waiting ones are
 * sent when the configuration first arrives. A failed send keeps them for the next one.
 *
 * All bookkeeping runs as [stages], one after the other, on [scope] (RemoteStateCollector); the
 * configuration is followed by RemoteStateFetcher.
 */
class CMSRemoteStateDispatcher(
    val holder: CoreConfigurationHolder,
    private val client: HTTPClient,
    private val json: Json,
    private val scope: CoroutineScope,
) : RemoteStateDispatcher {
    private val queue = Channel<() -> Unit>(Channel.UNLIMITED)
    internal val stages: ReceiveChannel<() -> Unit> get() = queue
    private val pending = LinkedHashMap<String, RemoteStateEntry>()

    /** Where and when to send; null until the Core configuration is loaded. */
    @Volatile
    internal var remoteState: CoreConfiguration.RemoteState? = null
        set(value) {
            field = value
            if (value != null) queue.trySend { if (pending.isNotEmpty()) send(value) }
        }

    init {
        scope.launch { RemoteStateCollector(this@CMSRemoteStateDispatcher).collect() }
        scope.launch { RemoteStateFetcher(this@CMSRemoteStateDispatcher).fetch() }
    }

    override fun dispatch(entry: RemoteStateEntry) {
        queue.trySend {
            pending[entry.key] = entry
            val target = remoteState
            if (target != null && (entry.isUrgent || pending.size >= target.threshold)) send(target)
        }
    }

    private fun send(target: CoreConfiguration.RemoteState) {
        val sending = pending.toMap()
        val body = JsonObject(sending.mapValues { it.value.value ?: JsonNull })
        val request = HttpRequest(target.apiUrl, "POST", mapOf("Content-Type" to "application/json"), json.encodeToString(JsonObject.serializer(), body))
        scope.launch {
            try {
                client.dataTaskFlow(request).collect()
                // Only entries not replaced in the meantime count as sent.
                queue.trySend { sending.forEach { (key, entry) -> if (pending[key] === entry) pending.remove(key) } }
            } catch (e: Exception) {
                AppContainer.logWarn(AppContainer.getContainer().logger, "Remote state could not be sent", e)
            }
        }
    }
}
