/*
 * Turns each ScheduleItem into a DetailViewData for the detail screen. It waits for the first list
 * of time slots and, if the item has a stage id, the first stage value. From these it builds one
 * detail entry, localizes the item's texts and passes the result to the downstream collector.
 */
package app.schedule.detail

import android.text.Html
import android.text.Spanned
import app.content4.buildDetails
import schedule.ScheduleItem
import app.ui.fragment.FragmentUtils
import app.detail.DetailViewData
import app.maps2.AppContainer
import app.localization.StringResolver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ScheduleDetailMapper(
    private val source: FlowCollector<DetailViewData>,
    private val owner: ScheduleItemDetailViewModel,
) : FlowCollector<ScheduleItem> {
    override suspend fun emit(value: ScheduleItem) {
        // first() takes a single snapshot, so later time slot changes do not cause a new emission
        // here; only a new ScheduleItem from upstream rebuilds the view data.
        val timeSlots = FragmentUtils.getTimeSlotsForSchedule(value, owner.scheduleDetailSource).first()
        val stage = value.stageId?.let { stageId -> owner.stageRepository.get(stageId).first() }
        val item = value.buildDetails(timeSlots, stage)

        val localizer = AppContainer.getContainer().get<StringResolver>()
        val name = localizer.localizeOrKey(value.name)
        val subtitle = value.subtitle?.let { localizer.localizeOrKey(it) }
        val description: Spanned? = value.description?.let {
            // The localized description is parsed as HTML in compact mode, so its markup becomes
            // spans; a null description stays null.
            Html.fromHtml(localizer.localizeOrKey(it), Html.FROM_HTML_MODE_COMPACT)
        }

        source.emit(
            DetailViewData(
                title = name,
                subTitle = subtitle,
                description = description,
                imageUrls = value.photos.toList(),
                scheduleItems = listOf(item),
            )
        )
    }
}
