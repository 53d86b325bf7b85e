/*
 * Tests two schedule helpers: groupTimedItemsByDay, which groups items under the midnight of their
 * start day in start order, and defaultDay, which picks the day to open for a date.
 */
package app.schedule

import app.timeslot.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Test
import schedule.ScheduleItem
import java.time.LocalDate
import java.time.ZonedDateTime

class ScheduleDaysTest {
    private fun z(s: String) = ZonedDateTime.parse(s)
    private fun t(id: Long, start: String) = ScheduleViewModel.TimedScheduleItem(ScheduleItem(id, 1, null, "n$id", null, null, emptyList()), TimeSlot(z(start), z(start), null))
    @Test fun itemsAreGroupedByDayInStartOrder() {
        // The input is out of order. The keys come out as the 16th then the 17th, and the 16th
        // holds id 3 (09:00) before id 2 (15:00).
        val g = groupTimedItemsByDay(listOf(t(1, "2026-12-17T12:00:00Z"), t(2, "2026-12-16T15:00:00Z"), t(3, "2026-12-16T09:00:00Z")))
        assertEquals(listOf(z("2026-12-16T00:00:00Z"), z("2026-12-17T00:00:00Z")), g.keys.toList())
        assertEquals(listOf(3L, 2L), g.values.first().map { it.scheduleItem.itemId })
    }
    @Test fun defaultDayIsTodayElseTheNextElseTheLast() {
        // The 16th matches a day. The 17th falls to the next day, the 18th. The 20th is past all
        // days, so the last is chosen. The 1st gets the first day. No days gives null.
        val days = listOf(z("2026-12-14T00:00Z"), z("2026-12-16T00:00Z"), z("2026-12-18T00:00Z"))
        assertEquals(days[1], defaultDay(days, LocalDate.of(2026, 12, 16)))
        assertEquals(days[2], defaultDay(days, LocalDate.of(2026, 12, 17)))
        assertEquals(days[2], defaultDay(days, LocalDate.of(2026, 12, 20)))
        assertEquals(days[0], defaultDay(days, LocalDate.of(2026, 12, 1)))
        assertEquals(null, defaultDay(emptyList(), LocalDate.of(2026, 12, 1)))
    }
}
