/*
 * Per-key reader factory that OnboardingStorage hands to its StorageDelegate: given a storage key
 * and a container, it returns a KeyedRedirectionProvider for them.
 */
package onboarding;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class KeyedRedirectionProviderFactory extends Lambda<KeyedRedirectionProvider> implements Function2<StorageKey, StorageContainer, KeyedRedirectionProvider> {

    public KeyedRedirectionProviderFactory(Function2 function2, Object defaultValue) {
        super(2);
    }

    @Override
    public final KeyedRedirectionProvider invoke(StorageKey key, StorageContainer container) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(container, "container");
        // Each provider gets NoOpRedirection and an empty set as its default, so an unset key
        // reads as an empty set.
        return new KeyedRedirectionProvider(key, container, NoOpRedirection.INSTANCE, EmptySet.INSTANCE);
    }
}
