package app.settings

import com.allevan.core.localstorage.LocalStorageProperty
import com.allevan.core.localstorage.StorageDelegate
import com.allevan.core.localstorage.StorageFeature
import prefs.StringLoader
import prefs.StringSaver
import storage.config.DefaultFactory
import storage.config.ScopeNode
import storage.config.StorageContainer
import storage.config.StorageKey

/**
 * The push token kept in the local storage: scope "notification" below the given scope, property
 * "token" (a JSON string; null until a token is stored).
 */
class TokenPreferences(parent: ScopeNode) : StorageFeature("notification", parent) {

    val token: LocalStorageProperty<String?> by StorageDelegate<String?>(
        null,
        { key: StorageKey, container: StorageContainer -> StringLoader(key, container, DefaultFactory.INSTANCE, null) },
        { key: StorageKey, container: StorageContainer -> StringSaver(container, key) },
    )
}
