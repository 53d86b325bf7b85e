/*
 * Logs a throwable passed in through a three-argument call under the fixed message "Process
 * error", then returns Unit. invoke creates a fresh instance for each call, stores the second
 * argument as the error and runs invokeSuspend immediately, ignoring the first argument entirely.
 */
package app.rootfragment;

import kotlin.ResultKt;
import app.maps2.AppContainer;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity$processOTAContentIfNeeded$2$1", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class ProcessOtaIfNeededErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;

    public ProcessOtaIfNeededErrorHandler(Continuation<? super ProcessOtaIfNeededErrorHandler> continuation) {
        // Arity 3 matches the three-argument invoke below.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows only when the value is a Result failure; invoke passes Unit, which never
        // fails the check.
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        AppContainer.logError(AppContainer.getContainer().getLogger(), "Process error", th);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        ProcessOtaIfNeededErrorHandler processOtaIfNeededErrorHandler = new ProcessOtaIfNeededErrorHandler((Continuation) continuation);
        // A non-Throwable argument fails this cast with ClassCastException; null is stored and
        // reaches logError as a null throwable.
        processOtaIfNeededErrorHandler.error = (Throwable) throwable;
        return processOtaIfNeededErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
