package app.content4

import app.timeslot.TimeSlot
import schedule.ScheduleItem
import stages.Stage

/** The item's date, time range and stage name for its detail (ContentExtensionsKt.buildDetails). */
fun ScheduleItem.buildDetails(timeSlot: TimeSlot?, stage: Stage?): app.schedule.ScheduleItemData =
    ContentExtensionsKt.buildDetails(this, timeSlot, stage)
