// Stand-in for com.google.firebase.perf.network.InstrHttpInputStream (Firebase Performance), which
// no registry here serves. It passes every call to the wrapped stream; the real class also records
// the bytes read and the response times in the metric builder.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;
import java.io.IOException;
import java.io.InputStream;

public final class InstrHttpInputStream extends InputStream {
    private final InputStream inputStream;
    private final NetworkRequestMetricBuilder networkRequestBuilder;
    private final Timer timer;

    public InstrHttpInputStream(InputStream inputStream, NetworkRequestMetricBuilder builder, Timer timer) {
        this.inputStream = inputStream;
        this.networkRequestBuilder = builder;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        return inputStream.read();
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return inputStream.read(buffer, byteOffset, byteCount);
    }

    @Override
    public int available() throws IOException {
        return inputStream.available();
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }
}
