/*
 * Starts push registration or unregistration, each giving the server's response text as a flow.
 */
package app.notification;

import kotlinx.coroutines.flow.Flow;

public interface NotificationRegistration {
    Flow<String> register();

    Flow<String> unregister();
}
