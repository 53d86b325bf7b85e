/*
 * Zero-argument function reference to the AnalyticsTracker constructor; each invoke returns a new
 * tracker, and CollectionScreenProvider calls the shared instance.
 */
package app.screens;

import kotlin.jvm.internal.FunctionReferenceImpl;

import analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

public final class CollectionScreenFactory extends FunctionReferenceImpl implements Function0 {
    public static final CollectionScreenFactory instance = new CollectionScreenFactory();

    public CollectionScreenFactory() {
        super(0, AnalyticsTracker.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new AnalyticsTracker();
    }
}
