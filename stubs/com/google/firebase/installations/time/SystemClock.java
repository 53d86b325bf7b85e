// Stand-in for com.google.firebase.installations.time.SystemClock (Firebase Installations), which
// no registry here serves: the shared clock that reads System.currentTimeMillis().
package com.google.firebase.installations.time;

public class SystemClock {
    private static SystemClock singleton;

    private SystemClock() {}

    /** Always returns the same instance. */
    public static SystemClock getInstance() {
        if (singleton == null) {
            singleton = new SystemClock();
        }
        return singleton;
    }
}
