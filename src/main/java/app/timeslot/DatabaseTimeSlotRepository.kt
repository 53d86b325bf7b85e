/*
 * Turns the cached time slots of a schedule item into a flow of a single TimeSlot, or null. Every
 * database the provider emits adds its own query flow, and these run merged rather than replacing
 * one another.
 */
package app.timeslot

import app.event.database.EventDatabaseProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

/**
 * Implementation of the [TimeSlotRepository] that uses the [EventDatabaseProvider] to fetch data
 * from the database cache.
 */
internal class DatabaseTimeSlotRepository(
    private val database: EventDatabaseProvider
) : TimeSlotRepository {

    override fun getTimeSlotForScheduleItem(scheduleItemId: Long): Flow<TimeSlot?> =
        database.getDatabase().flatMapMerge { eventDatabase ->
            eventDatabase.timeSlotDao().getTimeSlotsForScheduleItem(scheduleItemId)
        }.map {
            // Only the first row is used, and an empty list emits null.
            it.firstOrNull()?.run {
                TimeSlot(
                    date = dayOfEvent,
                    start = startDate,
                    end = endDate,
                )
            }
        }
}
