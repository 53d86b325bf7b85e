package analytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirebaseAnalyticsFactory extends Lambda implements Function0 {
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    // Creates the shared FirebaseAnalytics instance on first use
    @Override
    public Object invoke() {
        // FirebaseAnalytics.getInstance creates the one shared instance under its own lock, so
        // concurrent first calls get the same instance.
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
        // The value must be non-null past this point.
        Intrinsics.checkNotNull(analytics);
        return analytics;
    }

    public FirebaseAnalyticsFactory() {
        super(0);
    }
}
