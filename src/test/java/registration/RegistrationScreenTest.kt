/*
 * Robolectric tests for the registration web screen on a launched MainActivity. The page's
 * JavaScript bridge is reached through the WebView shadow and called directly with the JSON the
 * page would post. Each test gets its own ContentServer, which serves register.html and records
 * remote-state uploads and attendee lookups; replyAsThePage points the Core and registration
 * configuration holders at it before replying. The checks cover the stored registration and
 * attendee state, the custom answers uploaded and evaluated by the condition checker, and the
 * credential clearing after a refused attendee request. They also cover a deep link that shows
 * registration before the microsite, and registration being refused afterwards.
 */
package registration

import app.activitydetail.ScreenDataWrapper
import app.navigation.redirect.FragmentHolderKt
import app.navigation.redirect.RedirectionHash
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import app.testing.idleUntil
import app.testing.launchWithContent
import app.maps2.AppContainer
import com.allevan.core.localstorage.LocalStorage
import com.allevan.core.recipe.CoreConfiguration
import recipe.CoreConfigurationHolder
import com.allevan.app.MainActivity
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import com.allevan.pelvalia.registration.ui.RegistrationData
import com.allevan.pelvalia.registration.ui.RegistrationWebData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import androidx.fragment.app.Fragment
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import webview.WebViewFragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import app.conditions.ConditionSetChecker
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.pelvalia.conditions.CustomAnswerCondition
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import server.AttendeeApi
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ContentServer
import java.io.File
import java.nio.file.Files

/** The registration screen (screen type 7): the registration page in the web view, with the bridge the page replies through. */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {
    /**
     * Set in startServer before every test and closed in stop.
     */
    private lateinit var server: ContentServer
    private lateinit var pageUrl: String

    @Before fun startServer() {
        val folder = Files.createTempDirectory("registration").toFile()
        // A minimal page is enough, because the tests check only which URL was loaded, never what
        // the page shows.
        File(folder, "register.html").writeText("<html><head><title>Register</title></head><body></body></html>")
        server = ContentServer(folder).start()
        // The page is served from the temp folder under the server's FILES_PATH.
        pageUrl = "${server.baseUrl}${ContentServer.FILES_PATH}/register.html"
    }

    /**
     * Stays null if a test fails before launching, and stop() then skips the lifecycle calls.
     */
    private var activity: ActivityController<MainActivity>? = null

    /** The screen is left (paused, its download receiver unregistered) before the next test. */
    @After fun stop() {
        // Pause, stop and destroy run in lifecycle order.
        activity?.pause()?.stop()?.destroy()
        server.close()
    }

    /** The launcher started, with the registration screen (as the app's navigation opens it) on top. */
    private fun openRegistrationScreen(): RegistrationWebFragment {
        activity = launchWithContent()
        val data = RegistrationWebData(pageUrl, RegistrationData(), RegistrationConfiguration.Analytics("Registration"))
        // The screen data is wrapped with the registration feature key, as the app's navigation
        // wraps it, and toFragment turns it into the screen.
        val fragment = FragmentHolderKt.toFragment(ScreenDataWrapper(data, RedirectionHash(FeatureKey("Pelvalia.Registration", 1), null))) as RegistrationWebFragment
        // commitNow attaches synchronously, so binding.webview exists when the fragment is
        // returned.
        activity!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test fun theRegistrationPageLoadsWithTheBridge() {
        val fragment = openRegistrationScreen()
        val webView = fragment.binding.webview

        // Opening the screen alone loads the page URL into the web view.
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        // The bridge is registered under JAVASCRIPT_INTERFACE, which is the name the page calls it
        // by.
        assertTrue(shadowOf(webView).getJavascriptInterface(RegistrationWebFragment.JAVASCRIPT_INTERFACE) is RegistrationBridge)
    }

    /** Opens the screen with the remote state and the attendee API on the stand-in server, and replies as the page does. */
    private fun replyAsThePage(attendeeId: String, token: String) {
        val fragment = openRegistrationScreen()
        // Set after the screen opens but before the reply, so the uploads the reply triggers go to
        // the local server.
        AppContainer.resolve<CoreConfigurationHolder>().configuration.value =
            CoreConfiguration(CoreConfiguration.RemoteState(server.remoteStateUrl, 10), null, CoreConfiguration.OTA(server.otaUrl))
        // The last argument is the attendee API base URL on the local server, which the reply's
        // attendee fetch uses.
        AppContainer.resolve<RegistrationConfigurationHolder>().registrationConfigFlow.value =
            RegistrationConfiguration("$pageUrl", "kiba", "kiba-1", RegistrationConfiguration.Analytics("Registration"), "${server.baseUrl}${AttendeeApi.API_PATH}")
        // No JavaScript runs under Robolectric, so the test takes the bridge object from the
        // shadow and calls it as the page would.
        val bridge = shadowOf(fragment.binding.webview).getJavascriptInterface(RegistrationWebFragment.JAVASCRIPT_INTERFACE) as RegistrationBridge
        bridge.sendDataToPTWebView("""{"Type":"Registration","Data":{"QrCode":null,"AttendeeId":"$attendeeId","JwtToken":"$token","JwtTokenExpiresOn":"2030-01-01T00:00:00Z"}}""")
    }

    /**
     * Resolved again on every access, so each read sees the current stores.
     */
    private val stores get() = AppContainer.getStateStores(AppContainer.resolve<LocalStorage>().storage)

    @Test fun thePagesReplySavesTheRegistrationFetchesTheAttendeeAndItsAnswersMeetACondition() {
        // The null in customAnswers is the case under test: it has no index key in the uploaded
        // answers.
        server.attendeeApi.putAttendee("jwt", "a-1", mapOf("postalCode" to "91101", "customAnswers" to listOf("Rose", null, "Float")))
        replyAsThePage("a-1", "jwt")
        // The answers are keyed by list index with the null skipped: ["Rose", null, "Float"]
        // becomes {"0": "Rose", "2": "Float"}.
        idleUntil { (server.remoteState["pelvalia"] as Map<*, *>?)?.get("answers") == mapOf("0" to "Rose", "2" to "Float") }

        val state = stores.pelvaliaStore.state
        assertTrue(state.registration.isRegistered)
        assertEquals("91101", state.attendee.postalCode)
        // The registration flag is uploaded under pelvalia.registration in the remote state.
        assertEquals(mapOf("isRegistered" to true), (server.remoteState["pelvalia"] as Map<*, *>)["registration"])
        // Builds a one-condition set that checks custom answer "2" for a case-insensitive
        // "contains" match of the pattern, optionally negated.
        fun answer(pattern: String, negated: Boolean = false) = AppContainer.resolve<ConditionSetChecker>().check(ConditionSet("c", mapOf("c" to ConditionInfo(CustomAnswerCondition.conditionKey,
            JsonObject(mapOf("answer" to JsonPrimitive("2"), "method" to JsonPrimitive("contains"), "negated" to JsonPrimitive(negated), "caseInsensitive" to JsonPrimitive(true), "pattern" to JsonPrimitive(pattern))), false))))
        // Answer "2" is "Float", which contains "flo" when case is ignored.
        assertTrue(answer("flo"))
        // "rose" is answer "0", not answer "2", so the condition fails.
        assertFalse(answer("rose"))
        // The same match as above, negated, gives false.
        assertFalse(answer("flo", negated = true))
    }

    @Test fun aRefusedAttendeeRequestClearsTheStoredCredentials() {
        // No attendee exists for the token "not-issued", so the attendee request is refused.
        replyAsThePage("a-2", "not-issued")
        // Waits for both the remote-state upload and the token clearing, because they complete
        // independently.
        idleUntil { "pelvalia" in server.remoteState && stores.token().get() == null }

        assertNull(stores.token().get())
        assertNull(stores.userID().get())
        // The registration itself stays saved; only the token and user ID are cleared.
        assertTrue(stores.pelvaliaStore.state.registration.isRegistered)
    }

    /** Every fragment shown in the activity, nested ones too. */
    private fun shown(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test fun theMicrositeLinkOpensRegistrationFirstThenTheMicrositeAndRegistrationIsRefusedOnceRegistered() {
        server.attendeeApi.putAttendee("jwt-m", "a-m", mapOf("customAnswers" to listOf("Rose")))
        // Kept in activity so that stop() tears this activity down too.
        val controller = launchWithContent().also { activity = it }
        // Both holders are set before the intent arrives, so the whole link flow uses the local
        // server.
        AppContainer.resolve<CoreConfigurationHolder>().configuration.value =
            CoreConfiguration(CoreConfiguration.RemoteState(server.remoteStateUrl, 10), null, CoreConfiguration.OTA(server.otaUrl))
        AppContainer.resolve<RegistrationConfigurationHolder>().registrationConfigFlow.value =
            RegistrationConfiguration(pageUrl, "kiba", "kiba-1", RegistrationConfiguration.Analytics("Registration"), "${server.baseUrl}${AttendeeApi.API_PATH}")
        // The shipped "microsite" link (LorroRen.Links), as a device hands it over.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://microsite")))
        // This URL comes from the shipped content, not from the local server; it is only compared
        // with the web view's last loaded URL.
        val micrositeUrl = "http://localhost:8080/files/microsite.html"
        // The link opens registration first, because the attendee is not registered yet.
        idleUntil { shown(controller.get().supportFragmentManager).any { it is RegistrationWebFragment } }

        // single() fails unless exactly one registration screen is shown.
        val registration = shown(controller.get().supportFragmentManager).filterIsInstance<RegistrationWebFragment>().single()
        assertEquals(pageUrl, shadowOf(registration.binding.webview).lastLoadedUrl)
        (shadowOf(registration.binding.webview).getJavascriptInterface(RegistrationWebFragment.JAVASCRIPT_INTERFACE) as RegistrationBridge)
            .sendDataToPTWebView("""{"Type":"Registration","Data":{"QrCode":null,"AttendeeId":"a-m","JwtToken":"jwt-m","JwtTokenExpiresOn":"2030-01-01T00:00:00Z"}}""")
        // Once the page replies, the flow continues to the microsite's web view.
        idleUntil { shown(controller.get().supportFragmentManager).any { it is WebViewFragment && shadowOf(it.binding.webview).lastLoadedUrl == micrositeUrl } }

        // The registration screen is no longer shown once the microsite is up.
        assertTrue(shown(controller.get().supportFragmentManager).none { it is RegistrationWebFragment })
        // The single custom answer "Rose" is stored under index key "0".
        idleUntil { stores.pelvaliaStore.state.answers == mapOf("0" to "Rose") }
        assertEquals(mapOf("0" to "Rose"), stores.pelvaliaStore.state.answers)
        val registrationAgain = FeatureInfo(RegistrationFeature.featureKey, Json.parseToJsonElement("{}"))
        // Now that the attendee is registered, resolving the registration feature throws
        // AlreadyRegisteredException instead of building a screen.
        assertThrows(AlreadyRegisteredException::class.java) { AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(registrationAgain) }
    }
}
