package app.activitydetail

import app.container.Container
import app.localization.StringResolver
import app.schedule.ScheduleItemData
import app.timeslot.TimeSlot
import app.timeslot.TimeSlotRepository
import app.ui.fragment.FragmentUtils
import kotlinx.coroutines.flow.Flow
import schedule.ScheduleItem

/** One schedule card of the activity detail (date, time range, stage), as buildDetails makes it. */
typealias ScheduleItemDetail = ScheduleItemData

/** The item's time slot; null when it has none. */
fun ScheduleItem.getTimeSlotsForSchedule(repository: TimeSlotRepository): Flow<TimeSlot?> =
    FragmentUtils.observeTimeSlot(this, repository)

/** The string resolver bound in this container. */
fun Container.provideLocalization(): StringResolver = FragmentUtils.stringResolver(this)

/** The localized text for this key, or the key itself when there is none. */
fun StringResolver.localize(key: String): String = localizeOrKey(key)
