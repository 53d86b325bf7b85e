/*
 * Adapts a flow of schedule item lists into a flow of items keyed by start time. For every emitted
 * list, each item is paired with its first time slot from the schedule repository, items without a
 * slot are dropped, and the rest are grouped by slot start.
 */
package app.schedule

import app.content.getTimeSlotsForSchedule
import schedule.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import java.time.ZonedDateTime

class ScheduleItemsFlow(
    private val source: Flow<List<ScheduleItem>>,
    private val context: ScheduleViewModel
) : Flow<Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>> {

    override suspend fun collect(collector: FlowCollector<Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>>) {
        source.collect(ScheduleItemsCollector(collector, context))
    }

    class ScheduleItemsCollector(
        private val downstream: FlowCollector<Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>>,
        private val context: ScheduleViewModel
    ) : FlowCollector<List<ScheduleItem>> {

        override suspend fun emit(value: List<ScheduleItem>) {
            // For example, A at 10:00, B with no slot and C at 10:00 give {10:00: [A, C]}, with
            // keys in order of first appearance.
            value.map {
                val timeSlot = getTimeSlotsForSchedule(it, context.scheduleRepository).firstOrNull()
                ScheduleViewModel.TimedScheduleItem(it, timeSlot)
            }
                .filter { it.timeSlot != null }
                .groupBy { it.timeSlot!!.start }
                .also { downstream.emit(it) }
        }
    }
}
