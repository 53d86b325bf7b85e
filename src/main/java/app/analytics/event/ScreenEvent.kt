package app.analytics.event

/** A screen view to track (screen name and class, and the screen's own parameters), under the name the activity detail uses. */
typealias ScreenEvent = app.analytics.ScreenViewEvent
