/*
 * Function reference to the OkHttpClientImpl constructor, taking one OkHttpClient and returning
 * the wrapper built around it.
 */
package app.di;

import app.http.OkHttpClientImpl;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HttpClientFactory extends FunctionReferenceImpl implements Function1 {
    public static final app.di.HttpClientFactory Instance = new app.di.HttpClientFactory();

    /**
     * Arity 1, with the owner class and constructor signature recorded for reflection on this
     * reference.
     */
    public HttpClientFactory() { super(1, OkHttpClientImpl.class, "<init>", "<init>(Lokhttp3/OkHttpClient;)V", 0); }

    @Override public final Object invoke(Object p) {
        OkHttpClient client = (OkHttpClient) p;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "p0");
        // A null client fails the check above before any wrapper is built.
        return new OkHttpClientImpl(client);
    }
}
