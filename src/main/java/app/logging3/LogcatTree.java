/*
 * Writes log lines to Android's Log. ASSERT goes through Log.wtf and every other priority goes
 * through Log.println with that priority's level. Messages of 4000 characters or more are split
 * and written in consecutive calls, each chunk followed by " \n".
 */
package app.logging3;

import android.util.Log;

import app.logging.LogPriority;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LogcatTree extends BaseTree {

    public static final LogcatCompanion Companion = new LogcatCompanion(null);

    @Override
    public void log(final LogPriority priority, final String message, final String tag) {
        final LogPriority assert_ = LogPriority.ASSERT;
        Intrinsics.checkNotNullParameter(message, "message");

        // A message shorter than 4000 characters goes out in one call with no suffix.
        if (message.length() < 4000) {
            if (priority == assert_) {
                Log.wtf(tag, message);
            }
            else {
                Log.println(priority.level, tag, message);
            }
            return;
        }

        // Split long messages into chunks of 4000 characters
        final int length = message.length();
        // Rounds up. A 9000-character message gives 2 full chunks plus 1, cut as 0-4000, 4000-8000
        // and 8000-9000; a message of exactly 4000 characters gives one chunk.
        final int chunkCount = length / 4000 + ((length % 4000 == 0) ? 0 : 1);
        final ArrayList<String> messageChunks = new ArrayList<>(chunkCount);
        int i = 0;
        int n;
        // The non-negative checks on i and n end the loop if adding 4000 wraps past
        // Integer.MAX_VALUE.
        while (i >= 0 && length > i) {
            n = i + 4000;
            String substring;
            // The last chunk is cut at the message's end.
            if (n >= 0 && n <= length) {
                substring = message.subSequence(i, n).toString();
            }
            else {
                substring = message.subSequence(i, length).toString();
            }
            messageChunks.add(substring);
            i = n;
        }

        for (String t: messageChunks) {
            if (priority == assert_) {
                Log.wtf(tag, Intrinsics.stringPlus(t, " \n"));
            }
            else {
                Log.println(priority.level, tag, Intrinsics.stringPlus(t, " \n"));
            }
        }
    }

    public static final class LogcatCompanion {

        public LogcatCompanion(DefaultConstructorMarker marker) {
        }
    }
}
