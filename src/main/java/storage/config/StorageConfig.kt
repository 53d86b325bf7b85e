package storage.config

import com.allevan.core.localstorage.LocalStorage

/**
 * Configuration kept in the app's local storage (the project's key-value container): the base of
 * [ConfigStore]; app.storage.FileRecord pairs one with the folder that goes with it.
 */
open class StorageConfig(val storage: LocalStorage) {
    /** The storage's root scope, which the check-in reads its credentials from (AppContainer.authStore). */
    val preferences: ScopeNode get() = storage.getStorage()
}
