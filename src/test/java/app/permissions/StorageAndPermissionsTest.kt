/*
 * Builds the storage and permission modules into a ModuleRegistry and checks two things. First,
 * that a PermissionStore's asked set is kept across a rebuilt container. Second, that
 * PermissionManager follows three paths for a request. Each result is the first value of the
 * returned flow: true with no dialog when the permission is granted, otherwise a system request, a
 * rationale dialog or a settings dialog, chosen by what Robolectric's package manager reports.
 */
package app.permissions

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.container.Container
import app.di.ModuleRegistry
import app.di.ServiceLocator
import app.di.ServicesModule
import app.logging2.CompositeLogTree
import app.maps2.AppContainer
import app.store.PermissionStore
import com.allevan.core.localstorage.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import permissions.PermissionManager
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig
import storage.config.StorageComponent

@RunWith(RobolectricTestRunner::class)
/** Local storage and the permission manager, bound as the app binds them. */
class StorageAndPermissionsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test: sets the pending project name and drops any held storage, so a start
     * does not reuse storage left by an earlier test.
     */
    @Before fun freshStorage() {
        LocalStorage.pendingProject.set("test")
        StorageComponent.storage = null
    }

    /**
     * Registers the three modules, installs a ServiceLocator over them as AppContainer's locator
     * and initializes the registry with an empty list; the container returned afterwards serves
     * this start's bindings.
     */
    private fun start(): Container {
        val registry = ModuleRegistry()
        registry.register(ServicesModule(app), StorageComponent(), PermissionsPlugin())
        AppContainer.locator = ServiceLocator(CompositeLogTree(), registry, app)
        registry.initialize(emptyList())
        return AppContainer.getContainer()
    }

    @Test fun storedValueSurvivesANewStart() {
        val c = start()
        c.get<PermissionStore>().askedPermissions().value = setOf("x", "y")
        assertEquals(setOf("x", "y"), c.get<PermissionStore>().askedPermissions().value)
        // Drops the held storage between starts, so the second container's store has to read the
        // set back rather than share the first start's storage.
        StorageComponent.storage = null
        val c2 = start()
        assertEquals(setOf("x", "y"), c2.get<PermissionStore>().askedPermissions().value)
        // A PermissionStore built directly over the container's LocalStorage sees the same set
        // through its state.
        assertEquals(setOf("x", "y"), PermissionStore(c2.get<LocalStorage>()).askedPermissions().state.value)
    }

    @Test fun grantedPermissionNeedsNoDialog() {
        val c = AppContainer.getContainer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // setup() moves the activity through create, start and resume so it can take permission
        // requests.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pm = c.get<PermissionManager>()
        val r = runBlocking { pm.requestPermissions(activity, RationalePanelConfig("t", "m", "ok"), SettingsPanelConfig("t", "m", "ok", "no", Intent()), Manifest.permission.ACCESS_FINE_LOCATION).first() }
        assertTrue(r)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test fun deniedPermissionShowsTheRationaleThenTheSettingsDialog() {
        val c = AppContainer.getContainer()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pm = c.get<PermissionManager>()
        val perm = Manifest.permission.ACCESS_FINE_LOCATION
        var result: Boolean? = null
        // never asked: system request
        CoroutineScope(Dispatchers.Main.immediate).launch { result = pm.requestPermissions(activity, RationalePanelConfig("t", "why", "ok"), SettingsPanelConfig("t", "settings", "open", "no", Intent("android.settings.APPLICATION_DETAILS_SETTINGS")), perm).first() }
        shadowOf(Looper.getMainLooper()).idle()
        val req = shadowOf(activity).lastRequestedPermission
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // -1 is PackageManager.PERMISSION_DENIED; answering with it ends the first request with
        // false and records the permission as asked.
        activity.onRequestPermissionsResult(req.requestCode, arrayOf(perm), intArrayOf(-1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
        assertEquals(setOf(perm), c.get<PermissionStore>().askedPermissions().value)
        // denied once: rationale
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(perm, true)
        result = null
        CoroutineScope(Dispatchers.Main.immediate).launch { result = pm.requestPermissions(activity, RationalePanelConfig("t", "why", "ok"), SettingsPanelConfig("t", "settings", "open", "no", Intent("android.settings.APPLICATION_DETAILS_SETTINGS")), perm).first() }
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("why", shadowOf(d).message)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val req2 = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(req2.requestCode, arrayOf(perm), intArrayOf(-1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
        // denied for good: settings dialog
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(perm, false)
        result = null
        CoroutineScope(Dispatchers.Main.immediate).launch { result = pm.requestPermissions(activity, RationalePanelConfig("t", "why", "ok"), SettingsPanelConfig("t", "settings", "open", "no", Intent("android.settings.APPLICATION_DETAILS_SETTINGS")), perm).first() }
        shadowOf(Looper.getMainLooper()).idle()
        val d2 = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("settings", shadowOf(d2).message)
        d2.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
    }
}
