// Stand-in for com.google.firebase.perf.network.InstrHttpOutputStream (Firebase Performance),
// which no registry here serves. It passes every call to the wrapped stream; the real class also
// records the request payload size and times in the metric builder.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;
import java.io.IOException;
import java.io.OutputStream;

public final class InstrHttpOutputStream extends OutputStream {
    private final OutputStream outputStream;
    private final NetworkRequestMetricBuilder networkMetricBuilder;
    private final Timer timer;

    public InstrHttpOutputStream(OutputStream outputStream, NetworkRequestMetricBuilder builder, Timer timer) {
        this.outputStream = outputStream;
        this.networkMetricBuilder = builder;
        this.timer = timer;
    }

    @Override
    public void write(int b) throws IOException {
        outputStream.write(b);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        outputStream.write(buffer, offset, length);
    }

    @Override
    public void flush() throws IOException {
        outputStream.flush();
    }

    @Override
    public void close() throws IOException {
        outputStream.close();
    }
}
