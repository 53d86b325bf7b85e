package app.schedule.sort

import app.timeslot.TimeSlot

/**
 * What schedule items sort by (ScheduleItemComparator): their time slot, which orders by when it
 * begins.
 */
interface ScheduleItemSortKey : Comparable<TimeSlot>
