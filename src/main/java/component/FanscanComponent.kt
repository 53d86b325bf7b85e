package component

import analytics.EventLogger
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventProviders
import app.analytics.EventTracker
import app.pelvalia.RouteKeys

/**
 * The fan check-in's events, as elvetix.CheckInModuleIdCoroutine tracks them (its component, the
 * screen's services, is viewmodel.FanscanViewModel): the check-in event names of
 * app.pelvalia.RouteKeys with the scanned module id as the item id.
 */
object FanscanComponent {
    class CheckInSucceededEvent(val moduleId: String) : EventTracker {
        override fun track(event: EventLogger) = event.log(RouteKeys.checkinSuccess.value as EventName, mapOf(EventProviders.itemId(EventParameter.Companion) to moduleId))
    }

    class CheckInFailedEvent(val moduleId: String) : EventTracker {
        override fun track(event: EventLogger) = event.log(RouteKeys.checkinFailure.value as EventName, mapOf(EventProviders.itemId(EventParameter.Companion) to moduleId))
    }
}
