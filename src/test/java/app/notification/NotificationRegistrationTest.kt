/*
 * Drives push registration end to end. A ContentServer in a temporary folder records the app's
 * notification requests, launchWithContent starts the app, and the Core configuration is then
 * pointed at that server. Each test hands a token to NotificationTokenService and waits on the
 * stored registered flag. It then checks the server's registrations and its ordered log of PUT and
 * DELETE requests.
 */
package app.notification

import app.testing.launchWithContent
import android.content.Intent
import app.content4.ContentExtensionsKt
import app.maps2.AppContainer
import app.notification.preferences.NotificationPreferences
import app.settings.NotificationRepository
import com.allevan.core.localstorage.LocalStorage
import com.allevan.core.recipe.CoreConfiguration
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import recipe.CoreConfigurationHolder
import server.ContentServer

/**
 * Push registration through the started app: the launcher starts the notification sync, the
 * Core configuration points at the content-server stand-in, and the messaging stand-in hands a
 * new token to the app's token service.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationRegistrationTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: ContentServer

    @Before fun start() {
        server = ContentServer(folder.newFolder("server"), 0, "kiba").start()
        // The shipped Core configuration is applied on resume; then it points at the stand-in.
        launchWithContent()
        AppContainer.resolve<CoreConfigurationHolder>().configuration.value = CoreConfiguration(
            CoreConfiguration.RemoteState(server.remoteStateUrl, 10),
            CoreConfiguration.Notifications(server.notificationUrl),
            CoreConfiguration.OTA(server.otaUrl),
        )
        // Setup waits up to ten seconds for the token updates to emit this server's notification
        // URL, so a token handed in later is sent here; withTimeout throws if that never happens.
        runBlocking { withTimeout(10_000) { AppContainer.resolve<NotificationRepository>().tokenUpdates.first { it == server.notificationUrl } } }
    }

    @After fun stop() = server.close()

    /**
     * A getter, so each use builds the preferences anew over the storage the container holds at
     * that moment.
     */
    private val preferences get() = NotificationPreferences(ContentExtensionsKt.asRecipeWrapper(AppContainer.resolve<LocalStorage>().storage))

    private fun newToken(token: String) {
        Robolectric.buildService(NotificationTokenService::class.java, Intent(FirebaseMessagingService.NEW_TOKEN_ACTION).putExtra("token", token))
            .create().startCommand(0, 1)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 20 ms for up to 20 seconds and returns either way; a timeout only shows up
        // as a failing assertion afterwards.
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test fun aNewTokenIsRegisteredOnceAndDeletedWhenNotificationsAreTurnedOff() {
        newToken("token-1")
        waitFor { preferences.registered.get() }

        // single() also checks that exactly one registration exists; its key is the id expected in
        // the request log.
        val (id, registration) = server.registrations.entries.single()
        assertEquals("token-1", registration["registration_token"])
        assertEquals("android", registration["platform"])
        assertEquals(listOf("PUT $id"), server.notificationRequests)

        // Turning notifications off must delete the registration, clear the registered flag and
        // log one DELETE for the same id.
        preferences.enabled.set(false)
        waitFor { !preferences.registered.get() }
        assertEquals(emptyMap<String, Any>(), server.registrations)
        assertEquals(listOf("PUT $id", "DELETE $id"), server.notificationRequests)

        // While notifications are off, a newer token is kept but not sent.
        newToken("token-3")
        // Nothing signals a token that is not sent, so a fixed pause gives any send time to reach
        // the server before the log is checked.
        Thread.sleep(1_500)
        assertEquals(listOf("PUT $id", "DELETE $id"), server.notificationRequests)
    }

    @Test fun aServerThatFailsTwiceIsRetriedUntilTheRegistrationIsKept() {
        // The first two requests fail, so the retries make three PUTs for the same id before the
        // registration is kept.
        server.failNotificationRequests(2)
        newToken("token-2")
        waitFor { preferences.registered.get() }

        val (id, registration) = server.registrations.entries.single()
        assertEquals(listOf("PUT $id", "PUT $id", "PUT $id"), server.notificationRequests)
        assertEquals("token-2", registration["registration_token"])
    }
}
