package app.settings

import kotlinx.coroutines.flow.Flow

/**
 * The push-notification token and the registration server's API URL, as the notification
 * registration uses them (implemented by ConcreteNotificationRepository).
 */
interface TokenStore {

    /**
     * The current push token; null until one is known.
     */
    val tokenFlow: Flow<String?>

    /**
     * The notification API URL from the core configuration; null until a configuration has one.
     */
    val tokenUpdates: Flow<String?>

    /**
     * Takes a new push token and keeps it in the local storage.
     */
    fun setToken(token: String?)

    /**
     * Whether both a token and the API URL are known, so that a registration can be sent.
     */
    fun hasToken(): Boolean
}
