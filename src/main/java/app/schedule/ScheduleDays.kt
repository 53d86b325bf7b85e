package app.schedule

import app.datepicker.DateViewData
import app.localization.StringResolver
import app.scheduleitem.ScheduleItemRepository
import com.allevan.event.scheduleItem.ui.schedule.ScheduleData
import app.maps2.AppContainer
import app.registry.FeatureParams
import app.timeslot.TimeSlot
import kotlinx.coroutines.flow.firstOrNull
import schedule.ScheduleItem
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit

/*
 * The schedule list's view-model steps (ScheduleListFragment maps the repository's items through
 * them): items by day, a day's rows under their start-time headers, and the day picked first.
 */

/**
 * Pairs each item with its time slot and groups them by the slot's day (its date at midnight),
 * days in ascending order, each day's items by start time. Items without a time slot have no day
 * and are left out.
 */
suspend fun ScheduleViewModel.groupByDay(items: List<ScheduleItem>): Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>> =
    groupTimedItemsByDay(items.mapNotNull { item ->
        scheduleRepository.getTimeSlotForScheduleItem(item.itemId).firstOrNull()
            ?.let { ScheduleViewModel.TimedScheduleItem(item, it) }
    })

/** The grouping of [groupByDay], for items whose time slots are known. */
fun groupTimedItemsByDay(items: List<ScheduleViewModel.TimedScheduleItem>): Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>> =
    items.filter { it.timeSlot != null }
        .groupBy { it.timeSlot.date.truncatedTo(ChronoUnit.DAYS) }
        .mapValues { (_, dayItems) -> dayItems.sortedWith(compareBy({ it.timeSlot.start == null }, { it.timeSlot.start?.toInstant() })) }
        .toSortedMap(compareBy { it.toInstant() })

/**
 * Each day's items as list rows: a header with the start time before each run of items that
 * start together (none for items without a start), then one card per item with its localized
 * name, time range, stage name and first photo.
 */
suspend fun ScheduleViewModel.toRecyclerItems(
    days: Map<ZonedDateTime, List<ScheduleViewModel.TimedScheduleItem>>,
): Map<ZonedDateTime, List<ScheduleListItem>> = days.mapValues { (_, dayItems) ->
    val rows = mutableListOf<ScheduleListItem>()
    var header: ZonedDateTime? = null
    dayItems.forEach { timed ->
        val start = timed.timeSlot?.start
        if (start != null && start != header) {
            rows.add(ScheduleListItem.HeaderViewData(AppContainer.formatDateTime(start, null, FormatStyle.SHORT)))
        }
        header = start
        val stageName = timed.scheduleItem.stageId?.let { stageId ->
            notificationsRepository.loadItem(stageId).firstOrNull()?.name
        }
        rows.add(
            ScheduleListItem.ScheduleItemViewData(
                timed.scheduleItem.itemId,
                localized(timed.scheduleItem.name),
                timed.timeSlot?.let(::formatTimeRange),
                stageName?.let(::localized),
                timed.scheduleItem.photos.firstOrNull(),
            )
        )
    }
    rows
}

/**
 * The day the schedule opens on: today when it has items, else the next day that has, else the
 * last day; null when there are no days.
 */
fun defaultDay(days: Collection<ZonedDateTime>, today: LocalDate): ZonedDateTime? {
    val sorted = days.sortedBy { it.toLocalDate().toEpochDay() }
    return sorted.firstOrNull { it.toLocalDate() == today }
        ?: sorted.firstOrNull { it.toLocalDate().isAfter(today) }
        ?: sorted.lastOrNull()
}

/** [defaultDay] for the app clock's today. */
fun defaultDay(days: Collection<ZonedDateTime>): ZonedDateTime? =
    defaultDay(days, AppContainer.getContainer().clock.now().toLocalDate())

/** "start - end" in the short time style; only the start without an end, " - end" without a start. */
private fun formatTimeRange(timeSlot: TimeSlot): String? {
    if (timeSlot.start == null && timeSlot.end == null) return null
    val start = timeSlot.start?.let { AppContainer.formatDateTime(it, null, FormatStyle.SHORT) }.orEmpty()
    val end = timeSlot.end?.let { " - " + AppContainer.formatDateTime(it, null, FormatStyle.SHORT) }.orEmpty()
    return start + end
}

/** The content's text for a key, or the key itself when no string resolver is bound. */
private fun localized(key: String): String {
    val resolver = AppContainer.getContainer().resolve(StringResolver::class, Unit, FeatureParams()).value as? StringResolver
    return resolver?.localizeOrKey(key) ?: key
}

/** The schedule items' repository, as the schedule list reads it. */
val ScheduleViewModel.repository: ScheduleItemRepository get() = favoritesRepository

/** The screen's tracked name, as the schedule list reads it. */
val ScheduleData.Analytics.previousScreenName: String get() = screenName

/**
 * The date picker's days: one per day of [groupByDay] in order, with the short month and weekday
 * names in the app's first locale and the day of the month.
 */
suspend fun ScheduleViewModel.toDateViewDatas(items: List<ScheduleItem>): List<DateViewData> {
    val locale = AppContainer.getContainer().locales.first()
    return groupByDay(items).keys.map { day ->
        DateViewData(
            day.month.getDisplayName(TextStyle.SHORT, locale),
            day.dayOfMonth.toString(),
            day.dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
            day,
        )
    }
}
