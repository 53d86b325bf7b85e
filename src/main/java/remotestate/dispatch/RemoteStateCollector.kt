/*
 * Runs each action from the dispatcher's stages channel in order until the channel closes.
 */
package remotestate.dispatch

import com.allevan.core.remotestate.CMSRemoteStateDispatcher
import kotlinx.coroutines.channels.consumeEach

internal class RemoteStateCollector(private val dispatcher: CMSRemoteStateDispatcher) {
    suspend fun collect() {
        dispatcher.stages.consumeEach { runnable -> runnable.invoke() }
    }
}
