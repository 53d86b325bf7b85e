package app.schedule.detail

import androidx.lifecycle.ViewModel
import app.scheduleitem.ScheduleItemRepository
import app.timeslot.TimeSlotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import loaders.StageRepository
import schedule.ScheduleItem

/**
 * The repositories the schedule item detail screen reads: the item itself, its time slot (the
 * detail's date and time) and its stage.
 */
class ScheduleItemDetailViewModel(
    private val items: ScheduleItemRepository,
    val scheduleDetailSource: TimeSlotRepository,
    val stageRepository: StageRepository,
) : ViewModel() {
    /** The item the detail shows, as it changes (nothing while no item has the id). */
    val scheduleItemRepository = ExistingScheduleItems(items)

    /** The item's name for the tracked events; empty while no item has this id. */
    suspend fun getItemName(scheduleItemId: Long): String =
        items.get(scheduleItemId).first()?.name.orEmpty()
}

/** The schedule items that exist: an id's item as it changes, nothing while it is missing. */
class ExistingScheduleItems(private val repository: ScheduleItemRepository) {
    fun get(id: Long): Flow<ScheduleItem> = repository.get(id).filterNotNull()
}
