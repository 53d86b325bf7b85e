/*
 * Copies each non-null remote state from the holder's flow into the dispatcher; a null emission
 * keeps the previous value.
 */
package remotestate.dispatch

import com.allevan.core.remotestate.CMSRemoteStateDispatcher
import kotlinx.coroutines.flow.collectLatest

internal class RemoteStateFetcher(private val dispatcher: CMSRemoteStateDispatcher) {
    suspend fun fetch() {
        dispatcher.holder.state.collectLatest { remoteState ->
            if (remoteState != null) {
                dispatcher.remoteState = remoteState.remoteState
            }
        }
    }
}
