/*
 * Storage feature under the "onboarding" name that exposes a completedPages property holding a
 * Set<String>. Its StorageDelegate gets a per-key reader factory and a per-key writer factory.
 * Reads decode JSON from the container and fall back to an empty set; writes encode the set back
 * to JSON.
 */
package onboarding;

import app.lorroren.LorroRenModule;
import app.content.PropertyReferences;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.reflect.KProperty;
import com.allevan.core.localstorage.LocalStorageProperty;
import com.allevan.core.localstorage.StorageFeature;
import com.allevan.core.localstorage.StorageDelegate;

public final class OnboardingStorage extends StorageFeature {
    /**
     * Property reference for completedPages, which getCompletedPages passes to the delegate.
     */
    public static final KProperty[] $$delegatedProperties = {PropertyReferences.createReference(OnboardingStorage.class,
            "completedPages", "getCompletedPages()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};

    public final StorageDelegate store;

    public OnboardingStorage(LorroRenModule module) {
        super("onboarding", module);
        EmptySet emptySet = EmptySet.INSTANCE;
        NoOpRedirection noOpRedirection = NoOpRedirection.INSTANCE;
        KeyedRedirectionProviderFactory keyedRedirectionProviderFactory =
                new KeyedRedirectionProviderFactory(noOpRedirection, emptySet);
        RedirectionStoreFactory storeFactory = new RedirectionStoreFactory();
        this.store = new StorageDelegate<Set<? extends String>>(null,
                keyedRedirectionProviderFactory,
                storeFactory);
    }

    public final LocalStorageProperty<Set<String>> getCompletedPages() {
        StorageDelegate storagePropertyDelegate = this.store;
        KProperty property = OnboardingStorage.$$delegatedProperties[0];
        // Each call goes through the delegate with this storage and the completedPages reference,
        // and the cast expects the delegate to yield a LocalStorageProperty.
        LocalStorageProperty value = (LocalStorageProperty) storagePropertyDelegate.getValue(this, property);
        return value;
    }
}
