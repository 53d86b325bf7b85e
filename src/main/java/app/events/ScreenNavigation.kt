package app.events

/** A screen being shown, under the name the schedule list uses. */
typealias ScreenNavigation = app.analytics.ScreenViewEvent
