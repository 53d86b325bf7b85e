package androidx.security.keystore

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Installs the Android Keystore stand-in once for the whole test run, outside Robolectric's
 * sandbox, so that it is there before Robolectric creates the app (KibaApplication opens its local
 * storage in onCreate, before a test's own code runs).
 */
class KeyStoreStandInListener : RunListener() {
    override fun testRunStarted(description: Description?) = AndroidKeyStoreStandIn.install()
}
