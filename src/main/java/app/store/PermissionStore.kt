package app.store

import app.lorroren.LorroRenModule
import app.permissions.PermissionsFeature
import com.allevan.core.localstorage.LocalStorage
import com.allevan.core.localstorage.LocalStorageProperty
import storage.config.InstallationIdStore

/**
 * The record of the runtime permissions the app has asked for, kept in the local storage (scope
 * "permissions" under "lorroRen"). Android answers "no rationale" both for a permission never asked
 * and for one denied for good; the permission manager tells the two apart with this record.
 */
class PermissionStore(private val localStorage: LocalStorage) {

    /**
     * Root scope of the local storage that holds the record.
     */
    val storage: InstallationIdStore
        get() = localStorage.storage

    /**
     * The names of the permissions asked for so far (empty until the first request).
     */
    fun askedPermissions(): LocalStorageProperty<Set<String>> =
        PermissionsFeature(LorroRenModule(storage)).getAskedPermissions()
}
