package app.zip;

import app.maps2.AppContainer;

import base.UnitValue;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import functions.Callback3;

import suspending.Resumable;

// Passes UnZipException on and wraps any other failure.
@DebugInfo(c = "com.allevan.toolkit.zip.ZipClientKt$unZipFlow$$inlined$mapErrorNotType$1", f = "ZipClient.kt", l = {}, m = "invokeSuspend")
public final class ErrorMapper extends SuspendBlock implements Callback3 {
    // Set by invoke on the new instance before invokeSuspend reads it.
    public Object cause;

    public ErrorMapper(Resumable continuation) {
        super(3, continuation);
    }

    @Override
    public Object invoke(Object flowCollector, Object error, Object continuation) {
        Throwable th = (Throwable) error;
        // A fresh instance per call, so concurrent failures never share the cause field.
        ErrorMapper errorMapper = new ErrorMapper((Resumable) continuation);
        errorMapper.cause = th;
        return errorMapper.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AppContainer.throwOnFailure(obj);
            Throwable th = (Throwable) this.cause;
            // UnZipException subtypes are rethrown unchanged, so callers see one exception family.
            if (th instanceof UnZipException) {
                throw th;
            }
            // Any other throwable becomes the cause of UnknownUnZipException, so this method never
            // completes normally.
            throw new UnZipException.UnknownUnZipException(th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
