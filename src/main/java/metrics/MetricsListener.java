/*
 * Callback contract for receiving a metrics object, implemented by the dispatcher.
 */
package metrics;

import app.screens.Metrics;

public interface MetricsListener {
    void onMetrics(final Metrics metrics);
}
