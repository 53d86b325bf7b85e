package activity.data

/** The name the activity detail's view model gives [ActivityRepository]. */
typealias MediaRepository = ActivityRepository
