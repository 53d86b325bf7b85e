// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not served): keeps
// the logged lines in memory, each with its time, so a run can show them; nothing is sent.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final List<String> logLines = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    /** Like the real one, fails when the default FirebaseApp was not initialized. */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        logLines.add(System.currentTimeMillis() + " " + message);
    }

    /** The lines logged so far (stand-in only). */
    public List<String> getLogLines() {
        return new ArrayList<>(logLines);
    }
}
