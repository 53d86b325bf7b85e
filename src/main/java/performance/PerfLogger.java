/*
 * Process-wide logger that formats messages using English locale rules and writes them to the
 * Android log at debug, error, info or warn level, but only while enabled is true. getInstance
 * lazily creates one shared instance with double-checked locking on a volatile field. The
 * constructor likewise lazily creates the shared ListConverter while holding the lock on that
 * class.
 */
package performance;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
    public static volatile PerfLogger instance;
    public final ListConverter logger;
    /**
     * Starts false, so every log method does nothing until a caller sets it.
     */
    public boolean enabled = false;

    public PerfLogger() {
        ListConverter wrapper;
        // The shared wrapper instance is created on first use.
        synchronized (ListConverter.class) {
            if (ListConverter.instance == null) {
                ListConverter.instance = new ListConverter(0);
            }
            wrapper = ListConverter.instance;
        }
        logger = wrapper;
    }

    public void debug(String message, Object... args) {
        if (enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void error(String message, Object... args) {
        if (enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void info(String message, Object... args) {
        if (enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void warn(String message, Object... args) {
        if (enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public static PerfLogger getInstance() {
        // The unlocked check skips synchronization once the instance exists, and volatile makes
        // the fully built object visible to other threads.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }

        return instance;
    }
}
