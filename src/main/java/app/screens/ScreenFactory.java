/*
 * Zero-argument function reference to the MetricNameRegistry constructor; ScreenFactoryProvider
 * invokes its shared instance, which returns a new registry on each call.
 */
package app.screens;

import kotlin.jvm.internal.FunctionReferenceImpl;

import metrics.MetricNameRegistry;

import kotlin.jvm.functions.Function0;

public final class ScreenFactory extends FunctionReferenceImpl implements Function0 {
    public static final ScreenFactory instance = new ScreenFactory();

    public ScreenFactory() {
        super(0, MetricNameRegistry.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new MetricNameRegistry();
    }
}
