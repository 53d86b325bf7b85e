/*
 * Lazily opens a private SharedPreferences store for performance-monitoring settings and writes
 * float, long and string values to it. Each put first tries to open the store from the default
 * FirebaseApp's context. It returns false if no store could be opened, and true once the write is
 * queued with apply(), which saves asynchronously.
 */
package firebase.perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import performance.PerfLogger;

public class PerfSharedPrefs {

    public static final PerfLogger logger = PerfLogger.getInstance();
    public static PerfSharedPrefs instance;

    public SharedPreferences prefs;

    public final Context getContext() {
        // getInstance throws IllegalStateException when no default FirebaseApp exists; returning
        // null then signals that the store cannot be opened yet.
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        app.a();
        return app.a;
    }

    public synchronized void initialize(Context context) {
        // A null context leaves prefs null, so the next put retries; once set, prefs is never
        // replaced.
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
        }
    }

    public boolean putFloat2(String key, float value) {
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean putLong2(String key, long value) {
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean putString2(String key, String value) {
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        // a null value removes the key
        (value == null ? prefs.edit().remove(key) : prefs.edit().putString(key, value)).apply();
        return true;
    }
}
