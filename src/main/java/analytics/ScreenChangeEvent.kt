package analytics

/** The name the widget collection screen gives the screen-view metric it tracks on resume. */
typealias ScreenChangeEvent = app.analytics.ScreenViewEvent
