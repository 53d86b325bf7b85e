package app.timeslot

/** The name the activity detail's view model gives [TimeSlotRepository]. */
typealias ContentRepository = TimeSlotRepository
