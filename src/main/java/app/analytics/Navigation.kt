package app.analytics

import app.container.Container
import app.screens.Metrics

/** Hands a screen view or an event to the app's metrics listener (the container's [track]). */
object Navigation {
    @JvmStatic
    fun handle(container: Container, metrics: Metrics) = container.track(metrics)
}
