package app.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import storage.config.StorageComponent

/**
 * Each Robolectric test starts the app anew (KibaApplication.onCreate) in the same class loader;
 * a device would start a new process. So the one process-wide static that the start reads, the
 * local-storage container, is dropped before each start, as a new process would have it.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        StorageComponent.storage = null
    }
}
