package analytics

import app.container.Container
import app.screens.Metrics
import app.analytics.track as trackMetrics

/** Hands a metric to the app's metrics listener: app.analytics.track, under the name screens import. */
fun Container.track(metrics: Metrics) = trackMetrics(metrics)
