package storage.config

import com.allevan.core.localstorage.LocalStorage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import java.util.AbstractMap

/**
 * The configured values that the services read from the local storage, each under its own key:
 * [badgesPath], the path of the badges API under a badges URL (app.storage.BadgesApiService joins
 * them as they are), kept under "@.pelvalia.badgesPath".
 */
class ConfigStore(storage: LocalStorage) : StorageConfig(storage) {
    val badgesPath = ConfigProperty(storage.container, StorageKey("@", "@.pelvalia.badgesPath"))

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
