package analytics;

import functions.Callback;

import runtime.FunctionLambda;

/**
 * Builds the provider named "firebase", which AnalyticsTracker uses for every name lookup.
 */
public final class FirebaseProviderFactory extends FunctionLambda implements Callback {
    public static final FirebaseProviderFactory INSTANCE = new FirebaseProviderFactory();

    @Override
    public Object call() {
        return new Provider("firebase");
    }

    public FirebaseProviderFactory() {
        super(0);
    }
}
