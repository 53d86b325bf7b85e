package widget

/** The name the image widget layouts give the tap tracking they are bound with. */
typealias TrackingHandler = tracking.TrackingEvent
