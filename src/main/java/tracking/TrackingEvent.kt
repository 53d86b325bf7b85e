package tracking

import analytics.EventLogger
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventTracker

/**
 * What a widget tracks when it is tapped: the event name with the parameters gathered before the
 * event (widget category, screen name and, when the widget has one, its id). The widget collection
 * adapter builds one per bound widget; the widget's click listener hands it to the metrics
 * listener before following the tapped route. A class (not an alias) so that the Java click
 * listener (app.widget.WidgetClickListener) can name it.
 */
data class TrackingEvent(
    val eventName: EventName,
    val sendPreEventTrackingParameters: Map<EventParameter, String>,
) : EventTracker {

    override fun track(event: EventLogger) {
        event.log(eventName, sendPreEventTrackingParameters)
    }
}
