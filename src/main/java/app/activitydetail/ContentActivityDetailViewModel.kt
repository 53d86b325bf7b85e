/*
 * Builds display details for schedule entries and resolves an activity's localized name, reading
 * only the first emission of each repository flow. fetchAllItems pairs items with time slots,
 * sorts the pairs, then attaches an optional stage before building details.
 */
package app.activitydetail

import activity.data.MediaRepository
import androidx.lifecycle.ViewModel
import app.content4.ContentExtensionsKt.buildDetails
import app.favorites.FavoriteRepository
import app.maps2.AppContainer
import app.timeslot.ContentRepository
import kotlinx.coroutines.flow.first
import loaders.ItemLoader
import schedule.ScheduleItem

class ContentActivityDetailViewModel(
    val activityRepository: MediaRepository,
    val favoriteRepository: FavoriteRepository,
    private val contentRepository: ContentRepository,
    private val ratingRepository: ItemLoader
)
 : ViewModel() {

    suspend fun fetchAllItems(scheduleItems: List<ScheduleItem>): List<ScheduleItemDetail> {
        val scheduleWithTimeSlot = scheduleItems.map {
            // Only the first emitted time slot is used. first() suspends until one arrives, and it
            // throws if the flow completes without emitting.
            val timeSlot = it.getTimeSlotsForSchedule(contentRepository).first()
            it to timeSlot
        }

        val sorted = scheduleWithTimeSlot.sortedWith(ScheduleItemComparator<Any>())

        return sorted.map {
            // Items without a stageId get a null stage.
            val stage =  it.first.stageId?.let { ratingRepository.loadItem(it.toLong()).first() }
            buildDetails(it.first, it.second, stage)
        }
    }

    suspend fun getActivityDefaultName(activityId: Long) : String {
        val name = activityRepository.getActivity(activityId).first().name
        val localization = AppContainer.getContainer().provideLocalization()
        return localization.localize(name)
    }
}
