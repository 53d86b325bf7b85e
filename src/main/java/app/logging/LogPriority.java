/*
 * Each constant carries its platform priority as an int, readable through the public level field.
 */
package app.logging;

import android.util.Log;

/** Log levels, each with android.util.Log's priority. */
public enum LogPriority {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT);

    public final int level;

    LogPriority(int level) {
        this.level = level;
    }
}
