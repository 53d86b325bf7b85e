/*
 * Singleton one-argument callback taking a possibly null throwable. Null and CancellationException
 * both return Unit, while anything else is rethrown unchanged through an unchecked throw.
 */
package app.zip;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

// Rethrows any failure except a cancellation.
public final class ExceptionRethrower extends Lambda implements Function1 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    public ExceptionRethrower() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        try {
            Throwable th2 = (Throwable) obj;
            // The null test comes first, so completion without a failure is treated the same as a
            // cancellation.
            if (th2 != null && !(th2 instanceof CancellationException)) {
                throw th2;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
