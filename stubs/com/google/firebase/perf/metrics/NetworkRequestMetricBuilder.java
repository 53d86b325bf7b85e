// Stand-in for com.google.firebase.perf.metrics.NetworkRequestMetricBuilder (Firebase Performance),
// which no registry here serves. It only keeps the values set on it; the real builder turns them
// into a NetworkRequestMetric and sends it through the Performance transport.
package com.google.firebase.perf.metrics;

public final class NetworkRequestMetricBuilder {
    private String url;
    private String httpMethod;
    private long requestStartTimeMicros = -1;
    private long timeToResponseInitiatedMicros = -1;
    private long timeToResponseCompletedMicros = -1;
    private int httpResponseCode = -1;
    private String responseContentType;
    private long responsePayloadBytes = -1;
    private boolean networkClientError;
    private boolean built;

    public NetworkRequestMetricBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetworkRequestMetricBuilder setHttpMethod(String method) {
        this.httpMethod = method;
        return this;
    }

    public NetworkRequestMetricBuilder setRequestStartTimeMicros(long time) {
        this.requestStartTimeMicros = time;
        return this;
    }

    public NetworkRequestMetricBuilder setTimeToResponseInitiatedMicros(long time) {
        this.timeToResponseInitiatedMicros = time;
        return this;
    }

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long time) {
        this.timeToResponseCompletedMicros = time;
        return this;
    }

    public boolean hasHttpResponseCode() {
        return httpResponseCode != -1;
    }

    public NetworkRequestMetricBuilder setHttpResponseCode(int code) {
        this.httpResponseCode = code;
        return this;
    }

    public NetworkRequestMetricBuilder setResponseContentType(String contentType) {
        this.responseContentType = contentType;
        return this;
    }

    public NetworkRequestMetricBuilder setResponsePayloadBytes(long bytes) {
        this.responsePayloadBytes = bytes;
        return this;
    }

    public NetworkRequestMetricBuilder setNetworkClientErrorReason() {
        this.networkClientError = true;
        return this;
    }

    /** The real method returns the built NetworkRequestMetric and logs it; this one only marks the builder as built. */
    public void build() {
        this.built = true;
    }
}
