package app.notification.manager

/**
 * The name KibaMainActivity resolves the push-registration manager by in onCreate: resolving it
 * makes the [NotificationManager] (NotificationSyncManager), which from then on keeps the server
 * registration in step with the user's setting and the push token.
 */
typealias AppConfig = NotificationManager
