/*
 * Zero-argument function that builds a Provider named "default"; Providers.defaultProvider wraps
 * it in a lazy value, so it runs on first access.
 */
package analytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultProviderFactory extends Lambda implements Function0 {
    public static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

    @Override
    public Object invoke() {
        return new Provider("default");
    }

    public DefaultProviderFactory() {
        super(0);
    }
}
