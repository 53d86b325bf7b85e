/*
 * Throwable hierarchy for extraction failures with two cases. One wraps an unexpected cause, and
 * the other is a wrong password with a fixed message. The two constructors differ only by their
 * second parameter type, and only the marker overload keeps the cause.
 */
package app.zip;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UnZipException extends Throwable {

    /**
     * Ignores its cause argument and passes null, so a WrongPasswordException never carries a
     * cause.
     */
    public UnZipException(Throwable cause, int mask) {
        super((Throwable) null);
    }

    public UnZipException(Throwable cause, DefaultConstructorMarker marker) {
        super(cause);
    }

    public static final class UnknownUnZipException extends UnZipException {
        public UnknownUnZipException(Throwable cause) {
            super(cause, null);
            Intrinsics.checkNotNullParameter(cause, "cause");
        }

        @Override
        public String getMessage() {
            // A Throwable built from a cause takes cause.toString() as its message. The result
            // therefore reads like the prefix followed by the wrapped exception's class name and
            // message.
            return Intrinsics.stringPlus("[UnZipException] UnknownException: ", super.getMessage());
        }
    }

    public static final class WrongPasswordException extends UnZipException {
        public WrongPasswordException() {
            super(null, 1);
        }

        @Override
        public String getMessage() {
            return "[UnZipException] Wrong password";
        }
    }
}
