package widget

/** The tap tracking a widget layout gets when it is bound (WidgetLayout.bind). */
typealias WidgetCallbacks = tracking.TrackingEvent
