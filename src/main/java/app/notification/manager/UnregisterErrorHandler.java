/*
 * Handles a failed notification unregistration in a flow's error path. invoke takes the flow
 * collector, the thrown error and a continuation, builds a fresh handler bound to the same
 * manager, stores the error in it, and runs its invokeSuspend at once, returning Unit without
 * suspending. invokeSuspend logs the error message and sets the manager's sync state to 1, the
 * value a successful register sets. It leaves the enabled flag as it was.
 */
package app.notification.manager;

import kotlin.ResultKt;

import app.maps2.AppContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.allevan.core.notification.manager.CoreNotificationManager$unregister$2", f = "CoreNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class UnregisterErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final NotificationSyncManager manager;

    public UnregisterErrorHandler(NotificationSyncManager manager, Continuation<? super UnregisterErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure; invoke passes Unit, so on that path it
        // proceeds.
        ResultKt.throwOnFailure(result);
        Throwable it = (Throwable) this.error;
        AppContainer.log(AppContainer.getContainer().getLogger(), Intrinsics.stringPlus("Failure to unregister notifications on HTTP call: ", it.getMessage()));
        this.manager.setSyncState(1);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable error = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;
        // A new handler per call keeps the stored error tied to this one failure.
        UnregisterErrorHandler handler = new UnregisterErrorHandler(this.manager, completion);
        handler.error = error;
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }
}
