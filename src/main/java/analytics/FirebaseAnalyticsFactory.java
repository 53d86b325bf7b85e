/*
 * Zero-argument function, used by AnalyticsTracker's lazy field, that returns the process-wide
 * FirebaseAnalytics held in FirebaseAnalyticsSingleton, creating it from the default FirebaseApp's
 * application context on the first call.
 */
package analytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.FirebaseAnalyticsSingleton;

public final class FirebaseAnalyticsFactory extends Lambda implements Function0 {
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    // Creates the shared FirebaseAnalytics instance on first use
    @Override
    public Object invoke() {
        FirebaseAnalytics current = FirebaseAnalyticsSingleton.instance;
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (FirebaseAnalyticsSingleton.instance == null) {
            synchronized (FirebaseAnalyticsSingleton.lock) {
                if (FirebaseAnalyticsSingleton.instance == null) {
                    // FirebaseApp.getInstance throws IllegalStateException if the default Firebase
                    // app has not been initialized yet.
                    FirebaseApp app = FirebaseApp.getInstance();
                    android.content.Context context = app.getApplicationContext();
                    FirebaseAnalyticsSingleton.instance = FirebaseAnalytics.getInstance(context);
                }
            }
        }
        FirebaseAnalytics analytics = FirebaseAnalyticsSingleton.instance;
        // Throws if the shared field is still null at this point.
        Intrinsics.checkNotNull(analytics);
        return analytics;
    }

    public FirebaseAnalyticsFactory() {
        super(0);
    }
}
