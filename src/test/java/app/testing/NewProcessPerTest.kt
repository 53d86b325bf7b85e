package app.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import storage.config.StorageComponent
import app.rootlayout.RootLayout

/**
 * Each Robolectric test starts the app anew (KibaApplication.onCreate) in the same class loader;
 * a device would start a new process. So the process-wide statics that the start reads, the
 * local-storage container and the root fragment, are dropped before each start, as a new process
 * would have them (an earlier test's activity would otherwise hand its root to this test's).
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // An earlier test's launcher left running would take this start's root (its root-layout
        // job shares the root fragment's flow): in a new process it would be gone.
        launchers.forEach { runCatching { it.pause().stop().destroy() } }
        launchers.clear()
        StorageComponent.storage = null
        RootLayout.rootUniqueFeature.value = null
    }
}
