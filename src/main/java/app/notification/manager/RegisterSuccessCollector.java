/*
 * Answers each value the register flow emits by logging success, setting the manager's sync state
 * to 1 and then marking notifications enabled; the unregister error handler sets the same state 1.
 */
package app.notification.manager;

import app.maps2.AppContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RegisterSuccessCollector implements FlowCollector {
    public final NotificationSyncManager manager;

    public RegisterSuccessCollector(NotificationSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value must be a String or the cast throws ClassCastException.
        String it = (String) value;
        AppContainer.log(AppContainer.getContainer().getLogger(), "Successfully registered to notifications");
        NotificationSyncManager manager = this.manager;
        manager.setSyncState(1);
        manager.setEnabled(true);
        return Unit.INSTANCE;
    }
}
