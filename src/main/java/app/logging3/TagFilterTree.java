/*
 * Passes a log call on to the inherited handling only when the tag is non-null and the contains
 * check on it returns true; every other call is dropped.
 */
package app.logging3;

import app.logging.LogPriority;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TagFilterTree extends ThrowingTree {

    @Override
    public void log(final LogPriority priority, final String message, final String tag, final Throwable throwable, final Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        if (tag != null ? StringsKt.contains(tag, null, false) : false) {
            super.log(priority, message, tag, throwable, Arrays.copyOf(args, args.length));
        }
    }
}
