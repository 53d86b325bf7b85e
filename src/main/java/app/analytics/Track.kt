package app.analytics

import app.container.Container
import app.screens.Metrics
import metrics.MetricsListener

/**
 * Hands a metric (a screen view, a tap event) to the app's metrics listener, the dispatcher bound
 * in app.screens.ScreenModule that fans it out to the listeners of the bound Set (the analytics
 * tracker, see app.redirection.GeofenceModule).
 */
fun Container.track(metrics: Metrics) {
    get<MetricsListener>().onMetrics(metrics)
}
