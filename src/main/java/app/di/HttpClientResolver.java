/*
 * Provider function for HTTPClient that pulls an OkHttpClient out of the container and wraps it
 * through HttpClientFactory. It depends on an OkHttpClient binding being registered in the same
 * container.
 */
package app.di;

import app.container.Container;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HttpClientResolver extends Lambda implements Function2 {

    public HttpClientResolver(kotlin.jvm.functions.Function1 factory) {
        super(2);
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Container it = (Container) p;
        FeatureParams args = (FeatureParams) p2;
        Intrinsics.checkNotNullParameter(it, "$this$null");
        Intrinsics.checkNotNullParameter(args, "it");
        // Asks the container for OkHttpClient with the Unit qualifier and empty parameters, passes
        // the result through ServiceLocator.unwrap, and hands it to HttpClientFactory.Instance
        // rather than to the constructor argument.
        return app.di.HttpClientFactory.Instance.invoke(ServiceLocator.unwrap(it.get(Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), Unit.INSTANCE, new FeatureParams(new Object[]{}))));
    }

}
