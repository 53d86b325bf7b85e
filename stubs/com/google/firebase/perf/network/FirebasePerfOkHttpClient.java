// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance),
// which no registry here serves. It runs the call; the real class also records a network request
// metric for it.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
