package app.screens;

/**
 * Something the app measures and hands to a metrics.MetricsListener: MetricsDispatcher fans it out
 * to every listener, and the logging listener sends the ones that are an
 * app.analytics.EventTracker (screen views, taps) to its EventLogger.
 */
public interface Metrics {
}
