/*
 * Fans each log call out to every tree in list order, handing each tree its own copy of the
 * arguments so one tree cannot change what the next sees. An empty list drops the call, and a tree
 * that throws stops delivery to later ones.
 */
package app.logging2;

import app.logging.LogPriority;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeLogTree implements Logger2 {
        public final List<LogTree> trees = new ArrayList<>();

        @Override
        public void log(LogPriority priority, String message, String str, Throwable th, Object... args) {
            for (LogTree logTree : this.trees) {
                logTree.log(priority, message, str, th, Arrays.copyOf(args, args.length));
            }
        }
    }
