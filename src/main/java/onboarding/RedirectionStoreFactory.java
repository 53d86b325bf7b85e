/*
 * Per-key writer factory that OnboardingStorage hands to its StorageDelegate: given a key and a
 * container, it returns a RedirectionStore bound to them.
 */
package onboarding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class RedirectionStoreFactory extends Lambda<RedirectionStore> implements Function2<StorageKey, StorageContainer, RedirectionStore> {

    public RedirectionStoreFactory() {
        super(2);
    }

    @Override
    public final RedirectionStore invoke(StorageKey key, StorageContainer container) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        // The argument order flips here, because the store's constructor takes the container first
        // and then the key.
        return new RedirectionStore(container, key);
    }
}
