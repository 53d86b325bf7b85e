package app.analytics;

import analytics.EventLogger;

import app.screens.Metrics;

/**
 * Tracking facility used in Analytics.
 */
public interface EventTracker extends Metrics {

    /**
     * Track an event.
     *
     * @param event The event.
     */
    void track(EventLogger event);

}
