package remotestate.dispatch

import com.allevan.core.remotestate.RemoteStateEntry

/**
 * Queues remote-state entries for the remote-state server (ConcreteLocationManager dispatches
 * RegionsRemoteStateEntry, ContentExtensionsKt.putRemoteState enqueues entries by key).
 */
interface RemoteStateDispatcher {
    /** Queues [entry] to be sent. */
    fun dispatch(entry: RemoteStateEntry)

    /** The same as [dispatch], under the name putRemoteState uses. */
    fun enqueue(entry: RemoteStateEntry) = dispatch(entry)
}
