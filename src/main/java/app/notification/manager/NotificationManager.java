package app.notification.manager;

/**
 * The push-notification registration manager, implemented by NotificationSyncManager; bound in
 * NotificationModule. Callers only hold and resolve it, it declares no members of its own.
 */
public interface NotificationManager {
}
