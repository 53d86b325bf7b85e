/*
 * Turns each emitted list of schedule items into date-picker entries. Items with no first time
 * slot in the schedule repository are dropped, and each distinct slot start becomes one entry
 * labelled in the first app locale.
 */
package app.schedule

import app.content.getTimeSlotsForSchedule
import app.core.appContainer
import app.datepicker.DatePickerViewData
import schedule.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import java.time.format.TextStyle

class DatePickerCollector(
    private val downstream: FlowCollector<List<DatePickerViewData>>,
    private val context: ScheduleViewModel
) : FlowCollector<List<ScheduleItem>> {

    override suspend fun emit(value: List<ScheduleItem>) {
        // Entries keep the order in which each start first appears, so starts 9:00, 9:00 and 14:00
        // yield two entries.
        value.mapNotNull {
            getTimeSlotsForSchedule(it, context.scheduleRepository).firstOrNull()
        }
            .groupBy { it.start }
            .keys.toList().map { date ->
                val locale = appContainer().locales.first()
                DatePickerViewData(
                    date.month.getDisplayName(TextStyle.SHORT, locale),
                    date.dayOfMonth.toString(),
                    date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
                    date
                )
            }
            .also { downstream.emit(it) }
    }
}
