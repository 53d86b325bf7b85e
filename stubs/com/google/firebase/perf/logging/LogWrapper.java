// Stand-in for com.google.firebase.perf.logging.LogWrapper (Firebase Performance), which no
// registry here serves: the shared wrapper around android.util.Log that AndroidLogger holds.
package com.google.firebase.perf.logging;

public class LogWrapper {
    private static LogWrapper instance;

    private LogWrapper() {}

    /** The shared instance, created on first use. */
    public static synchronized LogWrapper getInstance() {
        if (instance == null) {
            instance = new LogWrapper();
        }
        return instance;
    }
}
