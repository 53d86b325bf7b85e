package app.logging;

import android.util.Log;

/**
 * Log priorities; {@code level} is android.util.Log's priority number for the same name.
 */
public enum LogPriority {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT);

    public final int level;

    LogPriority(int level) {
        this.level = level;
    }
}
