/*
 * Answers each value the unregister flow emits by logging success, setting the manager's sync
 * state to 3 and marking notifications disabled. This mirrors the register collector, which sets 1
 * and enables them.
 */
package app.notification.manager;

import app.maps2.AppContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UnregisterSuccessCollector implements FlowCollector {
    public final NotificationSyncManager manager;

    public UnregisterSuccessCollector(NotificationSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value must be a String or the cast throws ClassCastException.
        String it = (String) value;
        AppContainer.log(AppContainer.getContainer().getLogger(), "Successfully unregistered to notifications with");
        NotificationSyncManager manager = this.manager;
        manager.setSyncState(3);
        manager.setEnabled(false);
        return Unit.INSTANCE;
    }
}
