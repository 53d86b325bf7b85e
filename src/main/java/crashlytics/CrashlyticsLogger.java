/*
 * Forwards app log lines to Firebase Crashlytics as custom log text attached to crash reports,
 * joining the tag and message.
 */
package crashlytics;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import app.logging3.BaseTree;
import app.logging.LogPriority;

public final class CrashlyticsLogger extends BaseTree {

    @Override
    public void log(LogPriority logPriority, String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
        Objects.requireNonNull(crashReporter, "FirebaseCrashlytics component is not present.");
        // A null tag becomes empty, so only the message is logged; otherwise the two are joined
        // with no separator, e.g. tag Net and message timeout give Nettimeout.
        if (tag == null) {
            tag = "";
        }
        String text = Intrinsics.stringPlus(tag, message);
        // Crashlytics stamps the line with its time and stores it on its own worker.
        crashReporter.log(text);
    }
}
