package location.store

import com.allevan.core.localstorage.LocalStorageProperty
import com.allevan.core.localstorage.StorageFeature
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import storage.config.ScopeNode
import storage.config.StorageKey

/**
 * The ids of the configured regions the device is in, kept in the local storage as a JSON array
 * ("regionIds" in the "location" scope below the given scope, e.g. "@.core.location.regionIds").
 * app.location.ConcreteLocationManager writes it when a geofence event or the last known location
 * changes the membership; the region condition (Core.Location.Region) reads and observes it.
 */
class RegionsStore(parent: ScopeNode) : StorageFeature("location", parent) {

    /** The stored ids (empty until first stored, or when the stored text does not decode). */
    fun load(): LocalStorageProperty<Set<Int>> {
        val key = StorageKey.of(this, "regionIds")
        val container = container
        return LocalStorageProperty(
            key,
            container,
            { container.get(key)?.let(::decode) ?: emptySet() },
            { ids: Set<Int> -> container.put(key, Json.encodeToString(serializer, ids)) }
        )
    }

    private fun decode(text: String): Set<Int>? =
        try {
            Json.decodeFromString(serializer, text)
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

    private companion object {
        val serializer = SetSerializer(Int.serializer())
    }
}
