/*
 * Base for the log trees. The variable-argument log builds the final message, finds the calling
 * code on the stack and passes both to the subclass's three-argument log. The caller's location
 * travels in that method's tag parameter. skippedClassNames lists the logging classes to step
 * over, so the first stack frame outside them counts as the caller.
 */
package app.logging3;

import app.logging.LogPriority;
import app.logging.Logger2;
import app.maps2.AppContainer;

import app.logging2.CompositeLogTree;
import app.logging2.LogTree;

import kotlin.text.Regex;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaseTree implements LogTree {

    public static final BaseCompanion Companion = new BaseCompanion(null);

    /**
     * Strips one or more trailing "$digits" groups, so "Foo$1$2" becomes "Foo" while "Foo$Inner"
     * is left unchanged.
     */
    public static final Regex anonymousClassPattern = new Regex("(\\$\\d+)+$");

    /**
     * Matched against exact class names, so frames from subclasses not listed here count as the
     * caller.
     */
    public final List<String> skippedClassNames;

    /**
     * Receives the finished message and, as tag, the caller prefix built below.
     */
    public abstract void log(final LogPriority priority, final String message, final String tag);

    public BaseTree() {
        new ThreadLocal<>();
        this.skippedClassNames = CollectionsKt.listOf(new String[]{
                Logger2.class.getName(),
                Logger2.class.getName() + "Kt",
                Logger2.class.getName() + "$DefaultImpls",
                Logger2.LoggerDefaults.class.getName(),
                AppContainer.class.getName(),
                CompositeLogTree.class.getName(),
                BaseTree.class.getName(),
                LogcatTree.class.getName(),
                ThrowingTree.class.getName(),
                TagFilterTree.class.getName(),
        });
    }

    public final String getStackTraceString(final Throwable throwable) {
        // 256 is only the starting buffer size; the writer grows as needed.
        final StringWriter sw = new StringWriter(256);
        final PrintWriter pw = new PrintWriter(sw, false);
        throwable.printStackTrace(pw);
        pw.flush();
        final String obj = sw.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "sw.toString()");
        return obj;
    }

    @Override
    public void log(final LogPriority priority, final String message, final String tag, final Throwable throwable, final Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        String message2 = message;
        // An empty message with no throwable logs nothing. With a throwable, the stack trace
        // becomes the message and args are not applied.
        if (message2.length() == 0) {
            if (throwable != null) {
                message2 = getStackTraceString(throwable);
            }
            else {
                return;
            }
        }
        else {
            // Args are applied with String.format, so the message must be a valid format string
            // whenever args are passed.
            if (!(args.length == 0)) {
                Object[] copy = Arrays.copyOf(args, args.length);
                message2 = String.format(message2, Arrays.copyOf(copy, copy.length));
                Intrinsics.checkNotNullExpressionValue(message2, "java.lang.String.format(this, *args)");
            }
            if (throwable != null) {
                // The stack trace follows the message after a newline.
                message2 = message2 + '\n' + getStackTraceString(throwable);
            }
        }

        // Tag the message with the first caller outside the logging classes
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "Throwable().stackTrace");
        // The first frame belongs to this method itself, which the skip list covers.
        for (final StackTraceElement stackTraceElement : stackTrace) {
            if (!skippedClassNames.contains(stackTraceElement.getClassName())) {
                final String className = stackTraceElement.getClassName();
                Intrinsics.checkNotNullExpressionValue(className, "element.className");
                final String simpleName = StringsKt.substringAfterLast(className, ".", className);
                String prefix = anonymousClassPattern.replace(simpleName, "") + ':' + stackTraceElement.getMethodName() + ':' + stackTraceElement.getLineNumber() + ':';
                if (tag != null) {
                    prefix = prefix + "TAG:" + tag + ' ';
                }
                log(priority, message2, prefix);
                return;
            }
        }
        // Reached only when every frame belongs to a skipped class.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public static final class BaseCompanion {

        public BaseCompanion(DefaultConstructorMarker marker) {
        }
    }
}
