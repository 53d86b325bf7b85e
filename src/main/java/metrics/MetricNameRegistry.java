/*
 * Holds an insertion-ordered, initially empty, mutable map from event parameters to metric name
 * strings.
 */
package metrics;

import app.analytics.EventParameter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricNameRegistry {
    public final Map<EventParameter, String> names;

    public MetricNameRegistry() {
        this.names = new LinkedHashMap<>();
    }
}
