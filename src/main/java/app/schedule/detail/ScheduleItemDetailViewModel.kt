package app.schedule.detail

import androidx.lifecycle.ViewModel
import app.scheduleitem.ScheduleItemRepository
import app.timeslot.TimeSlotRepository
import kotlinx.coroutines.flow.first
import loaders.StageRepository

/**
 * The repositories the schedule item detail screen reads: the item itself, its time slot (the
 * detail's date and time) and its stage.
 */
class ScheduleItemDetailViewModel(
    val scheduleItemRepository: ScheduleItemRepository,
    val scheduleDetailSource: TimeSlotRepository,
    val stageRepository: StageRepository,
) : ViewModel() {
    /** The item's name for the tracked events; empty while no item has this id. */
    suspend fun getItemName(scheduleItemId: Long): String =
        scheduleItemRepository.get(scheduleItemId).first()?.name.orEmpty()
}
