// Stand-in for com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil (Firebase
// Performance), which no registry here serves. Only logError is here; the Apache HttpResponse
// helpers need the Android legacy Apache HTTP classes, which are not on the class path.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {}

    /** Records a network error (when no response code was seen) and completes the metric. */
    public static void logError(NetworkRequestMetricBuilder builder) {
        if (!builder.hasHttpResponseCode()) {
            builder.setNetworkClientErrorReason();
        }
        builder.build();
    }
}
