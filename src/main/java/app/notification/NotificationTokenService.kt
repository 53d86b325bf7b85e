package app.notification

import app.maps2.AppContainer
import app.settings.NotificationRepository
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Receives the push token that Firebase messaging issues (on first start and whenever it changes)
 * and hands it to the [NotificationRepository], whose token the notification sync registers with
 * the notification API.
 */
class NotificationTokenService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        AppContainer.resolve<NotificationRepository>().setToken(token)
    }
}
