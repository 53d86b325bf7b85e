// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is not served): keeps the
// logged events in memory so a run can show them; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    private final List<Bundle> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    /** One shared instance per process, created on the first call. */
    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    /** Keeps the event as a bundle of its parameters plus "event_name" = name. */
    public void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event_name", name);
        events.add(event);
    }

    /** The events logged so far (stand-in only). */
    public List<Bundle> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
