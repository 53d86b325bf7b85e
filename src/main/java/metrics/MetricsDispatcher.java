/*
 * Routes each metrics object either to a set of listeners or to an event logger, depending on
 * which constructor built the dispatcher. The constructor stores a mode flag and an untyped
 * payload, and onMetrics casts the payload back according to that flag, so the two fields must
 * always be set together.
 */
package metrics;

import analytics.EventLogger;
import app.screens.Metrics;
import app.analytics.EventTracker;

import java.util.Iterator;
import java.util.Set;

public final class MetricsDispatcher implements MetricsListener {
    /**
     * 0 means payload is a listener set and 1 means it is an EventLogger; any value other than 0
     * takes the logger path.
     */
    public final int kind;
    public final Object payload;

    public MetricsDispatcher(final Set<MetricsListener> delegates) {
        kind = 0;
        payload = delegates;
    }

    public MetricsDispatcher(final EventLogger logger) {
        kind = 1;
        payload = logger;
    }

    @Override
    public void onMetrics(final Metrics metrics) {
        // Kind 0 forwards to every listener in the set; otherwise trackable metrics get the logger.
        switch (kind) {
            case 0: {
                final Set<MetricsListener> delegates = (Set<MetricsListener>) payload;
                final Iterator<MetricsListener> iterator = delegates.iterator();
                while (iterator.hasNext()) {
                    final MetricsListener metricsListener = iterator.next();
                    metricsListener.onMetrics(metrics);
                }
                return;
            }
            default: {
                final EventLogger logger = (EventLogger) payload;
                if (metrics instanceof EventTracker) {
                    ((EventTracker)metrics).track(logger);
                }
            }
        }
    }
}
