package widgetbinding

/** The name the title/subtitle widget layout gives the tap tracking it is bound with. */
typealias WidgetContext = tracking.TrackingEvent
