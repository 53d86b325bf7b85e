package app.notification.preferences

import com.allevan.core.localstorage.LocalStorageProperty
import com.allevan.core.localstorage.StorageDelegate
import com.allevan.core.localstorage.StorageFeature
import kotlinx.coroutines.flow.StateFlow
import prefs.BooleanLoader
import prefs.BooleanSaver
import storage.config.DefaultFactory
import storage.config.ScopeNode
import storage.config.StorageContainer
import storage.config.StorageKey

/**
 * The push-notification settings kept in the local storage, scope "notification" below the given
 * scope: [enabled], the user's wish to receive notifications (true until turned off), and
 * [registered], whether the server holds a registration for the current token (false until one
 * succeeded).
 */
class NotificationPreferences(parent: ScopeNode) : StorageFeature("notification", parent) {

    private val enabledProperty: LocalStorageProperty<Boolean> by StorageDelegate<Boolean>(
        "enabled",
        { key: StorageKey, container: StorageContainer -> BooleanLoader(key, container, DefaultFactory.INSTANCE, true) },
        { key: StorageKey, container: StorageContainer -> BooleanSaver(container, key) },
    )

    private val registeredProperty: LocalStorageProperty<Boolean> by StorageDelegate<Boolean>(
        "registered",
        { key: StorageKey, container: StorageContainer -> BooleanLoader(key, container, DefaultFactory.INSTANCE, false) },
        { key: StorageKey, container: StorageContainer -> BooleanSaver(container, key) },
    )

    val enabled: Preference get() = Preference(enabledProperty)

    val registered: Preference get() = Preference(registeredProperty)

    /**
     * One stored flag: [get] reads it, [set] stores it, and [flow] follows it.
     */
    class Preference(private val property: LocalStorageProperty<Boolean>) {
        fun get(): Boolean = property.value

        fun set(value: Boolean) {
            property.value = value
        }

        val flow: StateFlow<Boolean> get() = property.state
    }
}
