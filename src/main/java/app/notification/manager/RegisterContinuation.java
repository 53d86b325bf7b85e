/*
 * Carries the suspended state of the manager's register call between suspension points. When the
 * coroutine resumes, invokeSuspend stores the delivered result and re-enters
 * NotificationSyncManager.runSync with this same object, so the call carries on from the point
 * recorded in label.
 */
package app.notification.manager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.allevan.core.notification.manager.CoreNotificationManager",
        f = "CoreNotificationManager.kt",
        l = {74, 133},
        m = "register"
)
public final class RegisterContinuation extends ContinuationImpl {
    // Value kept across a suspension point of the register call.
    public Object saved;
    public Object state;
    public int label;
    public final NotificationSyncManager manager;

    public RegisterContinuation(NotificationSyncManager manager, Continuation<? super RegisterContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // Setting the sign bit marks this as a resumption while leaving the low bits, the resume
        // point, unchanged.
        this.label |= Integer.MIN_VALUE;
        return NotificationSyncManager.runSync(this.manager, this);
    }
}
