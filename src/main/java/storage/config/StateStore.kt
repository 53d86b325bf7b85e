package storage.config

import com.allevan.core.localstorage.LocalStorageProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * One state object kept as JSON under [name] in a storage scope (AppContainer.getStateStores).
 * [state] decodes the stored JSON on each read (the default when nothing, or nothing decodable, is
 * stored), so a caller may change the object it gets in place; [onStateChanged] stores a state and
 * [stateFlow] publishes it (RegistrationSaveContinuation and AttendeeCollector call both, in that
 * order). The flow is shared by every store over the same container and key.
 */
class StateStore<T : Any>(scope: ScopeNode, name: String, serializer: KSerializer<T>, default: () -> T) {

    private val property: LocalStorageProperty<T>

    init {
        val key = StorageKey.of(scope, name)
        val container = scope.container
        property = LocalStorageProperty(
            key,
            container,
            { container.get(key)?.let { decode(serializer, it) } ?: default() },
            { value: T -> container.put(key, Json.encodeToString(serializer, value)) }
        )
    }

    /** The stored state, decoded anew on each read. */
    val state: T
        get() = property.value

    /** Stores the given state. */
    @JvmField
    val onStateChanged: (T) -> Unit = { value -> property.writer.invoke(value) }

    /** The last published state. */
    @JvmField
    val stateFlow = property.state

    private fun decode(serializer: KSerializer<T>, text: String): T? =
        try {
            Json.decodeFromString(serializer, text)
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
}
