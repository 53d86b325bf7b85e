package app.scheduleitem

import app.event.database.EventDatabaseProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import schedule.ScheduleItem

/**
 * [ScheduleItemRepository] on the event database: each query follows the newest database the
 * provider emits (a rebuilt database replaces the old one's results).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DatabaseScheduleItemRepository(
    private val database: EventDatabaseProvider,
) : ScheduleItemRepository {
    override fun scheduleItems(): Flow<List<ScheduleItem>> =
        database.getDatabase().flatMapLatest { it.scheduleItemDao().getAll() }

    override fun getSchedule(activityId: Long): Flow<List<ScheduleItem>> =
        database.getDatabase().flatMapLatest { it.scheduleItemDao().getByActivityId(activityId) }

    override fun get(id: Long): Flow<ScheduleItem?> =
        database.getDatabase().flatMapLatest { it.scheduleItemDao().getById(id) }
}
