package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import functions.Callback;

import collection.util.Checks;
import runtime.FunctionLambda;

import tracking.FirebaseAnalyticsSingleton;

public final class FirebaseAnalyticsFactory extends FunctionLambda implements Callback {
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    // Creates the shared FirebaseAnalytics instance on first use
    @Override
    public Object call() {
        FirebaseAnalytics current = FirebaseAnalyticsSingleton.instance;
        // Double-checked so that concurrent first calls create only one instance. The second
        // check, under the lock, catches a thread that lost the race.
        if (FirebaseAnalyticsSingleton.instance == null) {
            synchronized (FirebaseAnalyticsSingleton.lock) {
                if (FirebaseAnalyticsSingleton.instance == null) {
                    com.google.firebase.a_2 app = com.google.firebase.a_2.b();
                    app.a();
                    FirebaseAnalyticsSingleton.instance = FirebaseAnalytics.getInstance(app.a);
                }
            }
        }
        FirebaseAnalytics analytics = FirebaseAnalyticsSingleton.instance;
        // The value must be non-null past this point.
        Checks.requireValue(analytics);
        return analytics;
    }

    public FirebaseAnalyticsFactory() {
        super(0);
    }
}
