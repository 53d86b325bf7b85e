/*
 * Zero-argument function that builds a Provider named "firebase"; Providers.firebaseProvider wraps
 * it, and AnalyticsTracker uses that value as its provider.
 */
package analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FirebaseProviderFactory extends Lambda implements Function0 {
    public static final FirebaseProviderFactory INSTANCE = new FirebaseProviderFactory();

    @Override
    public Object invoke() {
        return new Provider("firebase");
    }

    public FirebaseProviderFactory() {
        super(0);
    }
}
