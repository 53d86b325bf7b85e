/*
 * Maps the error of a coroutine flow. It is run with the flow collector, the caught throwable and
 * a continuation. invoke makes a fresh instance holding the throwable and runs its body at once.
 * The body never returns normally. It rethrows an UnZipException unchanged, and it wraps anything
 * else in an UnknownUnZipException whose cause is the original.
 */
package app.zip;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;

// Passes UnZipException on and wraps any other failure.
@DebugMetadata(c = "com.allevan.toolkit.zip.ZipClientKt$unZipFlow$$inlined$mapErrorNotType$1", f = "ZipClient.kt", l = {}, m = "invokeSuspend")
public final class ErrorMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend runs. If it were null, the wrap path would fail the
    // non-null cause check in UnknownUnZipException.
    public Object cause;

    public ErrorMapper(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public Object invoke(Object flowCollector, Object error, Object continuation) {
        Throwable th = (Throwable) error;
        ErrorMapper errorMapper = new ErrorMapper((Continuation) continuation);
        errorMapper.cause = th;
        return errorMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Throwable th = (Throwable) this.cause;
            if (th instanceof UnZipException) {
                throw th;
            }
            throw new UnZipException.UnknownUnZipException(th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The unchecked generic cast lets a checked Throwable escape without being declared, and the
    // original object is rethrown as is.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
