/*
 * A tree whose three-argument log checks that the message is non-null and then throws; throwing
 * null raises a NullPointerException.
 */
package app.logging3;

import app.logging.LogPriority;

import kotlin.jvm.internal.Intrinsics;

public class ThrowingTree extends BaseTree {

    @Override
    public void log(final LogPriority priority, final String message, final String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw null;
    }
}
