package app.favorites

import app.scheduleitem.ScheduleItemRepository

/**
 * The name the activity detail's view model gives [ScheduleItemRepository] (the schedule items of
 * an activity); the DI binding passes that repository.
 */
typealias FavoriteRepository = ScheduleItemRepository
