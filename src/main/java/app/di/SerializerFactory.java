/*
 * Provider function that returns a new OkHttpClient with default settings, ignoring its container
 * and parameters. ServicesModule registers it for OkHttpClient, and HttpClientResolver later
 * resolves that binding to build the HTTPClient wrapper.
 */
package app.di;

import app.container.Container;
import app.registry.FeatureParams;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SerializerFactory extends Lambda implements Function2 {

    public static final app.di.SerializerFactory Instance = new app.di.SerializerFactory();

    public SerializerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Container it = (Container) receiver;
        FeatureParams args = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(it, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(args, "it");
        // No interceptors, timeouts or other options are set here.
        return new OkHttpClient();
    }

}
