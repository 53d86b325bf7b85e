package app.content4

import com.allevan.core.localstorage.LocalStorageProperty
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.json.JsonElement
import remotestate.dispatch.RemoteStateDispatcher
import storage.config.InstallationIdStore
import storage.config.RemoteStateStore

/**
 * The stored settings of the device attributes that KibaApplication sends to the remote state:
 * [deviceInfoVersion] is the version of the attributes last queued (the remote-state store's
 * lastSentRemoteStateVersionCode, -1 until one is stored).
 */
class DeviceAttributeSettings(store: RemoteStateStore) {
    val deviceInfoVersion = IntSetting(store.lastSentRemoteStateVersionCode)
}

/** One stored Int, read with [get] and written with [set]. */
class IntSetting(private val property: LocalStorageProperty<Int>) {
    fun get(): Int = property.value

    fun set(value: Int) {
        property.value = value
    }
}

/** The device-attribute settings kept in [preferences] (the "core" scope below it). */
fun attributeSettings(preferences: InstallationIdStore): DeviceAttributeSettings =
    DeviceAttributeSettings(RemoteStateStore(preferences))

/** Queues [value] under [key] for the remote state; [urgent] entries are sent at once. */
fun putRemoteState(dispatcher: RemoteStateDispatcher, key: String, value: JsonElement, urgent: Boolean) =
    dispatcher.enqueue(RemoteStateEntry(key, value, urgent))
