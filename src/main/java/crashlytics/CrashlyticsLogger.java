package crashlytics;

import java.util.Objects;

import com.google.firebase.FirebaseApp;

import crash.CrashReporter;

import collection.util.Checks;

import crash.core.CrashController;
import crash.core.CrashCore;
import crash.core.WriteLogTask;

import app.logging3.BaseTree;
import app.logging.LogPriority;

public final class CrashlyticsLogger extends BaseTree {

    @Override
    public void log(LogPriority logPriority, String message, String tag) {
        Checks.checkParameterNotNull(message, "message");
        FirebaseApp app = FirebaseApp.getInstance();
        app.a();
        CrashReporter crashReporter = app.d.a(CrashReporter.class);
        Objects.requireNonNull(crashReporter, "FirebaseCrashlytics component is not present.");
        // A null tag becomes empty, so the text is just the message.
        if (tag == null) {
            tag = "";
        }
        String text = Checks.concat(tag, message);
        CrashCore core = crashReporter.core;
        Objects.requireNonNull(core);
        // The log time is milliseconds since the core's start time.
        long elapsedMillis = System.currentTimeMillis() - core.startTime;
        CrashController controller = core.controller;
        // Written on the controller's worker, so this returns before the log is stored.
        controller.worker.submit(new WriteLogTask(controller, elapsedMillis, text));
    }
}
