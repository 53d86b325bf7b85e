package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's one FirebaseAnalytics, made on first use by analytics.FirebaseAnalyticsFactory under
 * {@link #lock} (double-checked; null until then).
 */
public final class FirebaseAnalyticsSingleton {
    public static volatile FirebaseAnalytics instance;

    public static final Object lock = new Object();

    private FirebaseAnalyticsSingleton() {
    }
}
