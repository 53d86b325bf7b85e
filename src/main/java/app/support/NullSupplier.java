/*
 * Shared zero-argument function whose invoke always returns null, for callers that expect a
 * supplier but need no value.
 */
package app.support;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();
    
    public NullSupplier() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return null;
    }
}
