/*
 * Logs a throwable passed in through a three-argument call under the fixed message "Apply error",
 * then returns Unit. invoke builds a fresh instance for each call, stores the second argument as
 * the error and runs invokeSuspend at once, ignoring the first argument.
 */
package app.rootfragment;

import kotlin.ResultKt;
import app.maps2.AppContainer;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity$applyContentIfNeeded$2$1", f = "KibaMainActivity.kt", l = {}, m = "invokeSuspend")
public final class ApplyErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;

    public ApplyErrorHandler(Continuation<? super ApplyErrorHandler> continuation) {
        // Arity 3 matches the three-argument invoke below.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows only when the value is a Result failure; invoke passes Unit, which never
        // fails the check.
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        AppContainer.logError(AppContainer.getContainer().getLogger(), "Apply error", th);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        ApplyErrorHandler applyErrorHandler = new ApplyErrorHandler((Continuation) continuation);
        // A non-Throwable argument fails this cast with ClassCastException; null is stored and
        // reaches logError as a null throwable.
        applyErrorHandler.error = (Throwable) throwable;
        return applyErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
