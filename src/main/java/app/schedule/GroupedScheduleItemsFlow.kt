/*
 * Adapts a flow of schedule items keyed by start time into a flow of display rows under the same
 * keys. Within each key the collector sub-groups items by slot end, orders the sub-groups with
 * StartTimeComparator, and writes a header row before each sub-group's item rows. Stage names are
 * looked up and localized again on every emission.
 */
package app.schedule

import app.content.localization
import app.core.appContainer
import app.core.formatToTimeString
import app.localization.localize
import app.ui.formatDateRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import java.time.ZonedDateTime
import java.time.format.FormatStyle

class GroupedScheduleItemsFlow(
    private val source: Flow<Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>>,
    private val context: ScheduleViewModel
) : Flow<Map<ZonedDateTime, List<ScheduleListItem>>> {

    /**
     * Each collection of this flow subscribes to the source with a new collector, so downstream
     * receives one mapped value per source emission.
     */
    override suspend fun collect(collector: FlowCollector<Map<ZonedDateTime, List<ScheduleListItem>>>) {
        source.collect(GroupedScheduleItemsCollector(collector, context))
    }

    class GroupedScheduleItemsCollector(
        private val downstream: FlowCollector<Map<ZonedDateTime, List<ScheduleListItem>>>,
        private val context: ScheduleViewModel
    ) : FlowCollector<Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>> {

        override suspend fun emit(value: Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>) {
            value.mapValues { (_, v) ->
                val list = mutableListOf<ScheduleListItem>()
                // One header per time group, followed by the items of that group
                v.groupBy { it.timeSlot!!.end }
                    .toSortedMap(StartTimeComparator)
                    .forEach { (end, groupedScheduleItems) ->
                        end?.let {
                            ScheduleListItem.HeaderViewData(it.formatToTimeString(null, FormatStyle.SHORT))
                                .also(list::add)
                        }
                        groupedScheduleItems.forEach {
                            // A missing stageId, or a stage flow that emits nothing, leaves the
                            // stage name null.
                            val stage = it.scheduleItem.stageId?.let { stageId ->
                                context.notificationsRepository.getStage(stageId).firstOrNull()
                            }
                            val stageName = stage?.name?.let { nameKey ->
                                localization(appContainer()).localize(nameKey)
                            }
                            val name = localization(appContainer()).localize(it.scheduleItem.name)
                            ScheduleListItem.ScheduleItemViewData(
                                it.scheduleItem.itemId,
                                name,
                                it.timeSlot.formatDateRange(),
                                stageName,
                                it.scheduleItem.photos.firstOrNull()
                            ).also(list::add)
                        }
                    }
                list
            }.also { downstream.emit(it) }
        }
    }
}
