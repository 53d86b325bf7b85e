package app.timeslot

import kotlinx.coroutines.flow.Flow

/**
 * The time slots of the event's schedule items.
 */
interface TimeSlotRepository {
    /** The (first) time slot of the schedule item, null when it has none. */
    fun getTimeSlotForScheduleItem(scheduleItemId: Long): Flow<TimeSlot?>
}
