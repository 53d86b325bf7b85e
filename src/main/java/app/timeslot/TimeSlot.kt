package app.timeslot

import app.schedule.sort.ScheduleItemSortKey
import java.time.ZonedDateTime

/**
 * When a schedule item takes place: its day, and its start and end times when known. Time slots
 * order by when they begin (the start, or the day when there is no start), so schedule items sort
 * in time order by their slots.
 */
data class TimeSlot(
    @JvmField val date: ZonedDateTime,
    @JvmField val start: ZonedDateTime?,
    @JvmField val end: ZonedDateTime?,
) : ScheduleItemSortKey {
    override fun compareTo(other: TimeSlot): Int = ORDER.compare(this, other)

    private companion object {
        val ORDER: Comparator<TimeSlot> = compareBy<TimeSlot>({ (it.start ?: it.date).toInstant() }, { it.end?.toInstant() })
    }
}
