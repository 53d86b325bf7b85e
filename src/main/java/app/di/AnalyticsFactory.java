/*
 * Provider function that builds a ZipAnalytics bound to a new coroutine scope running on the IO
 * dispatcher. ServicesModule registers it as the provider for Unzipper; the container and
 * parameters are only null-checked.
 */
package app.di;

import app.container.Container;
import app.registry.FeatureParams;
import app.zip.ZipAnalytics;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsFactory extends Lambda implements Function2 {

    public static final app.di.AnalyticsFactory Instance = new app.di.AnalyticsFactory();

    public AnalyticsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Container it = (Container) p;
        FeatureParams args = (FeatureParams) p2;
        Intrinsics.checkNotNullParameter(it, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(args, "it");
        // Each invocation creates its own scope, so separately built instances do not share one.
        return new ZipAnalytics(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

}
