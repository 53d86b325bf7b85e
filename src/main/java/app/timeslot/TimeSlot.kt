package app.timeslot

import java.time.ZonedDateTime

/**
 * When a schedule item takes place: its day, and its start and end times when known.
 */
data class TimeSlot(
    @JvmField val date: ZonedDateTime,
    @JvmField val start: ZonedDateTime?,
    @JvmField val end: ZonedDateTime?,
)
