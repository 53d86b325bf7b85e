package analytics;

import functions.Callback;

import runtime.FunctionLambda;

/**
 * Builds the provider named "default"; Providers.defaultProvider holds the result.
 */
public final class DefaultProviderFactory extends FunctionLambda implements Callback {
    public static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

    @Override
    public Object call() {
        return new Provider("default");
    }

    public DefaultProviderFactory() {
        super(0);
    }
}
