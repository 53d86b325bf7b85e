package app.support;

import functions.Callback;

import runtime.LambdaBase;

/**
 * Shared callback that always returns null; use INSTANCE.
 */
public final class NullSupplier extends LambdaBase implements Callback {
    public static final NullSupplier INSTANCE = new NullSupplier();
    
    public NullSupplier() {
        super(0);
    }
    
    @Override
    public Object call() {
        return null;
    }
}
