package callbacks

/** The name the widget collection adapter gives a widget's tap event when it binds the widget. */
typealias AnalyticsCallback = tracking.TrackingEvent
