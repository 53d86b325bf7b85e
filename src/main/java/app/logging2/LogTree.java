/*
 * One log sink: it receives a priority, two strings, an optional throwable and trailing arguments.
 */
package app.logging2;

import app.logging.LogPriority;

public interface LogTree {
        void log(LogPriority priority, String str, String str2, Throwable th, Object... objArr);
    }
