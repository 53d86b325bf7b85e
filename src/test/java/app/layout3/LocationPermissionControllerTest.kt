package app.layout3

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.maps2.AppContainer
import permissions.AccessState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The started app's location-permission controller: its state follows the granted permissions,
 * foreground first, then background when the session asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionControllerTest {
    @Test fun stateFollowsTheForegroundThenTheBackgroundGrant() {
        val controller = AppContainer.resolve<LayoutController>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun session(background: Boolean) = runBlocking {
            controller.startSession(activity, RationalePanelConfig("t", "m", "ok"), SettingsPanelConfig("t", "m", "ok", "no", Intent()), background).first()
        }
        // The names of AccessState's cases do not say what they stand for; see ConcreteLocationService.
        assertEquals(AccessState.Dismissed.INSTANCE, controller.layoutData) // never asked

        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(session(false))
        assertEquals(AccessState.Pending.INSTANCE, controller.stateFlow.value) // while in use

        app.grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertTrue(session(true))
        assertEquals(AccessState.Denied.INSTANCE, controller.stateFlow.value) // always
    }
}
