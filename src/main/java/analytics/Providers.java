package analytics;

import core.LazyValue;

import services.ServiceLocator;

/**
 * Shared providers, each built by its factory on first access.
 */
public final class Providers {
    public static final LazyValue firebaseProvider = ServiceLocator.lazyOf(FirebaseProviderFactory.INSTANCE);
    public static final LazyValue defaultProvider = ServiceLocator.lazyOf(DefaultProviderFactory.INSTANCE);
}
