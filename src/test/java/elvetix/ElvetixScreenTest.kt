/*
 * Robolectric tests for the check-in screen inside a launched MainActivity. open() marks the
 * attendee as registered, builds the screen through the feature initializer and attaches it
 * directly to the activity. The permission tests use Robolectric shadows to control the camera
 * permission: one grants it up front, the other asks for a rationale and then answers the system
 * request with a denial. scanWithToken points the screen at a local ContentServer, stores a JWT,
 * stops the preview and hands a decoded QR result straight to the scanner callback. The outcome is
 * then read from the server's recorded check-ins, the success sheet, the error views and the
 * stored token.
 */
package elvetix

import app.pelvalia.feature.ElvetixFeature
import com.allevan.core.localstorage.LocalStorage
import feature.initializer.FeatureInitializerResolver
import app.navigation.redirect.FragmentHolderKt
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import android.Manifest
import android.os.Looper
import app.testing.idleUntil
import app.testing.launchWithContent
import app.testing.visibleTexts
import android.app.AlertDialog
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.GraphicsMode
import com.allevan.app.MainActivity
import com.allevan.pelvalia.elvetix.model.ElvetixData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import android.view.View
import app.maps2.AppContainer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import server.AttendeeApi
import server.ContentServer
import java.nio.file.Files
import java.time.Duration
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
 * The fan check-in screen (screen type 6), opened in the started app by its feature (registered): the camera permission is
 * asked for once; granted, the code scanner runs, refused, the permission view shows.
 */
@RunWith(RobolectricTestRunner::class)
class ElvetixScreenTest {
    /**
     * Default screen data, used only by the two permission tests; the scanning tests pass data
     * whose URL points at the local server instead.
     */
    private val data = ElvetixData("https://checkin.example/modules/", ElvetixData.Analytics("Fan check-in"))

    /**
     * Returns the controller too, so a test can drive the activity lifecycle (pause, resume) and
     * reach the activity's permission shadow.
     */
    private fun open(data: ElvetixData = this.data): Pair<ActivityController<MainActivity>, ElvetixFragment> {
        val controller = launchWithContent()
        // Registered, the check-in feature (gated by registration) opens the check-in screen.
        val pelvalia = AppContainer.getStateStores(AppContainer.resolve<LocalStorage>().storage).pelvaliaStore
        // The same state object is changed in place and handed back to the store, so the store
        // holds isRegistered = true before resolveLayout runs below.
        pelvalia.onStateChanged(pelvalia.state.apply { registration.isRegistered = true })
        // The fragment comes from the feature initializer fed the serialized data, as navigation
        // would build it, rather than from a direct constructor call.
        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(ElvetixFeature.FEATURE_KEY, data.toJsonElement()))
        // The cast throws if the feature key resolves to any other screen.
        val fragment = FragmentHolderKt.toFragment(holder) as ElvetixFragment
        // commitNow attaches synchronously, so binding and codeScanner can be read as soon as
        // open() returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller to fragment
    }

    @Test fun withTheCameraGrantedTheScannerRuns() {
        // Granted before open(), so the screen's first permission check passes and neither the
        // rationale dialog nor a system request appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (_, fragment) = open()
        // The preview starts some time after the fragment is attached, so the test waits for it
        // instead of asserting at once.
        idleUntil { fragment.codeScanner.isPreviewActive }

        assertTrue(fragment.codeScanner.isPreviewActive)
        // With the permission granted, the switcher shows the camera content rather than the
        // permission layout.
        assertEquals(fragment.binding.cameraViewSwitcher.cameraContent, fragment.binding.contentSwitcher.currentView)
    }

    @Test fun aRefusedCameraShowsThePermissionViewAndIsNotAskedAgain() {
        // Refused before: the camera popup explains the request first, then the system asks.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val (controller, fragment) = open()
        val activity = controller.get()
        // The rationale dialog is shown after open() returns, so the test waits for one to exist.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val popup = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Title, message and button text are CharSequences, so they are turned into strings before
        // being compared with the expected list.
        assertEquals(listOf("Camera access", "Allow the camera to scan check-in codes.", "Continue"),
            listOf(shadowOf(popup).title, shadowOf(popup).message, popup.getButton(AlertDialog.BUTTON_POSITIVE).text).map { it.toString() })
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The shadow records the request; its request code is needed to deliver the answer below.
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, so this answers the request as refused.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        idleUntil { fragment.binding.contentSwitcher.currentView == fragment.binding.permissionLayout.permissionContent }

        assertEquals(fragment.binding.permissionLayout.permissionContent, fragment.binding.contentSwitcher.currentView)
        assertEquals(listOf("Camera access", "Allow the camera to scan check-in codes."), visibleTexts(fragment.binding.permissionLayout.permissionContent))
        assertFalse(fragment.codeScanner.isPreviewActive)
        // Pausing and resuming runs onResume again, which is where a second permission request
        // could be made.
        controller.pause().resume()
        // Runs anything resume posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        // Still the very same request object, which proves the resume made no new permission
        // request.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
        assertEquals(fragment.binding.permissionLayout.permissionContent, fragment.binding.contentSwitcher.currentView)
    }

    private fun screenshot(view: View, path: String) {
        // Bitmap.createBitmap throws for a width or height of 0, so a view that was never laid out
        // (0×0) gives a 1×1 bitmap instead.
        val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        // Creates missing parent folders first; PNG is lossless, so the quality value 100 has no
        // effect.
        java.io.File(path).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The scanner running on a check-in screen of the stand-in server, with [token] stored as the attendee's JWT. */
    private fun scanWithToken(server: ContentServer, token: String, moduleId: String): ElvetixFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The check-in URL is the server's base URL plus CHECK_IN_PATH and a trailing slash,
        // matching the form of the default data's URL.
        val (_, fragment) = open(ElvetixData("${server.baseUrl}${AttendeeApi.CHECK_IN_PATH}/", ElvetixData.Analytics("Fan check-in")))
        // The token is stored after the screen exists, because the auth store is reached through
        // the screen's own session preferences.
        AppContainer.authStore(fragment.elvetixComponent.session.preferences).jwt.set(token)
        idleUntil { fragment.codeScanner.isPreviewActive }
        // Stopping the preview first lets the tests later prove that the screen restarts it by
        // itself.
        fragment.codeScanner.stopPreview()
        // The decoded text is the module id; raw bytes and result points are null because the
        // screen reads only the text.
        fragment.codeScanner.decodeCallback.onDecoded(Result(moduleId, null, null, BarcodeFormat.QR_CODE))
        return fragment
    }

    /**
     * NATIVE graphics mode makes view.draw produce real pixels, which the screenshot needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aScannedModuleIsCheckedInAndTheSuccessSheetShows() {
        // use closes the server when the block ends, even if an assertion fails.
        ContentServer(Files.createTempDirectory("checkin").toFile()).start().use { server ->
            server.attendeeApi.putAttendee("jwt-1", "a-9", emptyMap())
            val fragment = scanWithToken(server, "jwt-1", "m-7")
            // The success sheet is added to the screen's child fragment manager under
            // SCAN_SUCCESS_TAG.
            idleUntil { fragment.childFragmentManager.findFragmentByTag(ElvetixFragment.SCAN_SUCCESS_TAG) != null }

            // One check-in is recorded: moduleId "m-7" comes from the scanned QR, and attendeeId
            // "a-9" is the attendee the server stored under token "jwt-1"; sessionId is empty.
            assertEquals(listOf(mapOf("moduleId" to "m-7", "sessionId" to "", "attendeeId" to "a-9")), server.attendeeApi.checkIns)
            val sheet = fragment.childFragmentManager.findFragmentByTag(ElvetixFragment.SCAN_SUCCESS_TAG) as ScanSuccessBottomSheet
            // Idles the main looper so the sheet's view is fully bound before its texts are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Checked in!", "Your check-in was successful.", "OK"), visibleTexts(sheet.requireView()))
            screenshot(sheet.requireView(), "target/scan-success.png")
            // A successful scan leaves the error text hidden.
            assertEquals(View.GONE, fragment.binding.cameraViewSwitcher.errorTv.visibility)
            sheet.dismiss()
            // Dismissing the sheet restarts the stopped preview.
            idleUntil { fragment.codeScanner.isPreviewActive }
            assertTrue(fragment.codeScanner.isPreviewActive)
        }
    }

    @Test fun aRefusedCheckInShowsTheErrorViewsThenRestartsThePreviewAndClearsTheToken() {
        // No attendee is put on the server, so the token "not-issued" matches none and the
        // check-in is refused.
        ContentServer(Files.createTempDirectory("checkin").toFile()).start().use { server ->
            val fragment = scanWithToken(server, "not-issued", "m-7")
            idleUntil { fragment.binding.cameraViewSwitcher.errorTv.visibility == View.VISIBLE }
            // The scan frame is hidden while the error text is shown.
            assertEquals(View.GONE, fragment.binding.cameraViewSwitcher.scanFrame.visibility)

            // Moves the main looper clock 3 seconds ahead so that work delayed after the error
            // gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val credentials = AppContainer.authStore(fragment.elvetixComponent.session.preferences)
            // The token is cleared asynchronously, so the test waits for it.
            idleUntil { credentials.jwt.get() == null }

            assertNull(credentials.jwt.get())
            assertTrue(fragment.codeScanner.isPreviewActive)
            assertEquals(View.GONE, fragment.binding.cameraViewSwitcher.errorTv.visibility)
            // A refused check-in records nothing on the server and shows no success sheet.
            assertTrue(server.attendeeApi.checkIns.isEmpty())
            assertNull(fragment.childFragmentManager.findFragmentByTag(ElvetixFragment.SCAN_SUCCESS_TAG))
        }
    }
}
