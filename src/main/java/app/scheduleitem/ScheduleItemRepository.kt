package app.scheduleitem

import kotlinx.coroutines.flow.Flow
import schedule.ScheduleItem

/**
 * The event's schedule items.
 */
interface ScheduleItemRepository {
    /** All schedule items; emits again when the database or its items change. */
    fun scheduleItems(): Flow<List<ScheduleItem>>

    /** The schedule items of one activity. */
    fun getSchedule(activityId: Long): Flow<List<ScheduleItem>>

    /** The schedule item with this id, null while there is none. */
    fun get(id: Long): Flow<ScheduleItem?>
}
