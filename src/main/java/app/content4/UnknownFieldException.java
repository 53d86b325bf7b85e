/*
 * Serialization exception for an unknown field: the index constructor builds the message "An
 * unknown field for index" plus the index and passes kind 2, so checkedMessage skips the null
 * check for that path.
 */
package app.content4;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        this(Intrinsics.stringPlus("An unknown field for index ", Integer.valueOf(index)), 2);
    }

    public UnknownFieldException(String message, int kind) {
        super(checkedMessage(message, kind));
    }

    public UnknownFieldException(String message, Throwable cause) {
        super(message, null);
    }

    // every kind except 2 requires a non-null message
    private static String checkedMessage(String message, int kind) {
        if (kind != 2) {
            Intrinsics.checkNotNullParameter(message, "message");
        }
        return message;
    }
}
