/*
 * Function reference to the MetricsDispatcher constructor, which takes a Set; SetScreenProvider
 * calls the shared instance to serve the MetricsListener binding.
 */
package app.screens;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import metrics.MetricsDispatcher;

public final class SetScreenFactory extends FunctionReferenceImpl implements Function1 {
    public static final SetScreenFactory instance = new SetScreenFactory();

    public SetScreenFactory() {
        super(1, MetricsDispatcher.class, "<init>", "<init>(Ljava/util/Set;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The cast happens first, so a non-Set argument throws ClassCastException, and a null
        // argument fails the check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Set) p0, "p0");
        return new MetricsDispatcher((Set) p0);
    }
}
