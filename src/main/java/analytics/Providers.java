/*
 * Holds the two shared Provider instances, firebase and default, each built by its factory on the
 * first getValue call.
 */
package analytics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Providers {
    public static final Lazy firebaseProvider = LazyKt.lazy(FirebaseProviderFactory.INSTANCE);
    public static final Lazy defaultProvider = LazyKt.lazy(DefaultProviderFactory.INSTANCE);
}
