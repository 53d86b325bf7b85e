package app.settings

/**
 * The push-token store as the notification module binds and resolves it (implemented by
 * ConcreteNotificationRepository); its members are those of [TokenStore].
 */
interface NotificationRepository : TokenStore
