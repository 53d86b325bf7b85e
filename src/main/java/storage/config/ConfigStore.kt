package storage.config

import app.registration.RegistrationState
import com.allevan.core.localstorage.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import java.util.AbstractMap

/**
 * The configured values that the services read from the local storage, each under its own key:
 * [badgesPath], the path of the badges API under a badges URL (app.storage.BadgesApiService joins
 * them as they are), kept under "@.pelvalia.badgesPath" from the Pelvalia registration
 * configuration ([keepBadgesPath]).
 */
class ConfigStore(storage: LocalStorage) : StorageConfig(storage) {
    val badgesPath = ConfigProperty(storage.container, StorageKey("@", "@.pelvalia.badgesPath"))

    /**
     * Stores the badgesPath of each registration configuration that is applied to [registration]
     * (a JSON string, as StringPropertySetter writes it), or removes the stored one when the
     * configuration has none. Unconfined, so the path is stored while the configuration is applied.
     */
    fun keepBadgesPath(registration: RegistrationState) {
        CoroutineScope(Dispatchers.Unconfined).launch {
            registration.registrationConfigFlow.filterNotNull().collect { configuration ->
                storage.container.put(badgesPath.key, configuration.badgesPath?.let { Json.encodeToString(String.serializer(), it) })
            }
        }
    }

    /** One configured value: [configValue] reads what the container holds now. */
    class ConfigProperty(private val container: StorageContainer, val key: StorageKey) {
        fun configValue(): ConfigValue = ConfigValue(key.path, decode(container.get(key)))

        /** Stored strings are JSON strings (StringPropertySetter); a raw value is taken as it is. */
        private fun decode(stored: String?): String? = stored?.let {
            runCatching { (Json.parseToJsonElement(it) as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }.getOrNull() ?: it
        }
    }

    /** A key with its value (null when nothing is stored). */
    class ConfigValue(val key: String, val value: String?) {
        fun entry(): Map.Entry<String, String?> = AbstractMap.SimpleImmutableEntry(key, value)
    }
}
