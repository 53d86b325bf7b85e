package app.datepicker

import analytics.EventLogger
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventTracker
import app.screens.ParameterNames

/** A day picked on the schedule's date picker: the screen's name and the day ("yyyy-MM-dd"). */
data class DatePickerRoute(val screenName: String, val date: String) : EventTracker {
    override fun track(event: EventLogger) {
        event.log(
            EventName("schedule/date_picked"),
            mapOf(ParameterNames.screenName(EventParameter.Companion) to screenName, EventParameter("date") to date),
        )
    }
}
