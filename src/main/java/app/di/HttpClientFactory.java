package app.di;

import app.http.OkHttpClientImpl;

import hi.y_2;

import te.l_2;

import collection.util.j_2;

public final class HttpClientFactory extends j_2 implements l_2 {
    public static final app.di.HttpClientFactory Instance = new app.di.HttpClientFactory();

    public HttpClientFactory() { super(1, OkHttpClientImpl.class, "<init>", "<init>(Lokhttp3/OkHttpClient;)V", 0); }

    /**
     * Passes its one argument straight to the OkHttpClientImpl constructor, making a new wrapper
     * per call.
     */
    @Override public final Object j(Object p) {
        y_2 client = (y_2) p;
        ue.l_2.d(client, "p0");
        return new OkHttpClientImpl(client);
    }
}
