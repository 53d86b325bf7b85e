// Stand-in for com.google.firebase.perf.util.Timer (Firebase Performance), which no registry here
// serves: a wall-clock start in microseconds plus a high resolution start for durations.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    private long timeInMicros;
    private long highResTime;

    public Timer() {
        reset();
    }

    /** Restarts the timer at the current time. */
    public void reset() {
        timeInMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        highResTime = System.nanoTime();
    }

    /** Wall-clock start time in microseconds. */
    public long getMicros() {
        return timeInMicros;
    }

    /** Microseconds since the start time, from the high resolution clock. */
    public long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - highResTime);
    }
}
