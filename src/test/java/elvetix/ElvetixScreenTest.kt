package elvetix

import app.activitydetail.ScreenDataWrapper
import app.navigation.redirect.FragmentHolderKt
import app.navigation.redirect.RedirectionHash
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import android.Manifest
import android.os.Looper
import app.testing.idleUntil
import app.testing.launchWithContent
import com.allevan.app.MainActivity
import com.allevan.pelvalia.elvetix.model.ElvetixData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The fan check-in screen (screen type 6), shown in the started app: the camera permission is
 * asked for once; granted, the code scanner runs, refused, the permission view shows.
 */
@RunWith(RobolectricTestRunner::class)
class ElvetixScreenTest {
    private val data = ElvetixData("https://checkin.example/modules/", ElvetixData.Analytics("Fan check-in"))

    private fun open(): Pair<ActivityController<MainActivity>, ElvetixFragment> {
        val controller = launchWithContent()
        val fragment = FragmentHolderKt.toFragment(ScreenDataWrapper(data, RedirectionHash(FeatureKey("Pelvalia.Elvetix", 1), null))) as ElvetixFragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller to fragment
    }

    @Test fun withTheCameraGrantedTheScannerRuns() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (_, fragment) = open()
        idleUntil { fragment.codeScanner.isPreviewActive }

        assertTrue(fragment.codeScanner.isPreviewActive)
        assertEquals(fragment.binding.cameraViewSwitcher.cameraContent, fragment.binding.contentSwitcher.currentView)
    }

    @Test fun aRefusedCameraShowsThePermissionViewAndIsNotAskedAgain() {
        val (controller, fragment) = open()
        val activity = controller.get()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        idleUntil { fragment.binding.contentSwitcher.currentView == fragment.binding.permissionLayout.permissionContent }

        assertEquals(fragment.binding.permissionLayout.permissionContent, fragment.binding.contentSwitcher.currentView)
        assertFalse(fragment.codeScanner.isPreviewActive)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(request, shadowOf(activity).lastRequestedPermission)
        assertEquals(fragment.binding.permissionLayout.permissionContent, fragment.binding.contentSwitcher.currentView)
    }
}
