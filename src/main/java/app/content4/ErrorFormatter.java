/*
 * Joins the runtime class of the companion, printed as "class " plus its name, a separator and the
 * message of the cause into the given builder; getMessage may give null, which appends "null".
 */
package app.content4;

import decoding.DecodeException;

import serialization.SerialModel;

public final class ErrorFormatter {
    public static String describeError(SerialModel.SerializableCompanion serializableCompanion, StringBuilder builder, String separator, DecodeException cause) {
        builder.append(serializableCompanion.getClass());
        builder.append(separator);
        builder.append(cause.getMessage());
        // The returned text includes whatever the builder already held.
        return builder.toString();
    }
}
