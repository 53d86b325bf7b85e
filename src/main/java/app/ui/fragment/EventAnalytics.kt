package app.ui.fragment

/** The event a screen's widget tracks when tapped (tracking.TrackingEvent), as the schedule item detail names it. */
typealias EventAnalytics = tracking.TrackingEvent
