/*
 * Handles an error raised while a drawable is downloaded. Each call to invoke builds a fresh
 * handler that copies the rethrow flag and stores the throwable it was given. It then runs
 * invokeSuspend at once, which either throws that throwable again or returns Unit so the error
 * goes no further.
 */
package app.images2;

import app.maps2.AppContainer;

import continuation.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Function3;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.images.service.ConcreteImageService$downloadDrawableImage$3$2", f = "ConcreteImageService.kt", l = {}, m = "invokeSuspend")
public final class DownloadErrorHandler extends SuspendLambda implements Function3 {
    // Set by invoke just before invokeSuspend runs, which reads it as a Throwable.
    public Object exception;

    // Whether the caught exception is thrown again instead of being swallowed
    public final boolean rethrow;

    public DownloadErrorHandler(boolean rethrow, Continuation<? super DownloadErrorHandler> continuation) {
        // Arity 3 matches the three arguments that invoke receives as a Function3.
        super(3, (Continuation) continuation);
        this.rethrow = rethrow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumption value is passed through throwOnFailure before the stored exception is
        // looked at.
        AppContainer.throwOnFailure(obj);
        Throwable th = (Throwable) this.exception;
        if (this.rethrow) {
            throw sneakyThrow(th);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        DownloadErrorHandler downloadErrorHandler = new DownloadErrorHandler(this.rethrow, (Continuation) continuation);
        downloadErrorHandler.exception = throwable;
        return downloadErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    // Throws any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
