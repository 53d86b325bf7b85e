package com.allevan.core.content.manager

import app.container.Container
import app.maps2.AppContainer
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** The clock that content states are stamped with: the system clock in the container's time zone. */
internal val Container.clock: Clock
    get() = Clock.system(zoneId)

/** The current time of this clock, in its zone. */
internal fun Clock.now(): ZonedDateTime = ZonedDateTime.now(this)

/**
 * [time] in the app's first locale, with the given date and time styles; a null style leaves that
 * part out (both null gives the ISO form).
 */
internal fun AppContainer.format(time: ZonedDateTime, dateStyle: FormatStyle?, timeStyle: FormatStyle?): String {
    val formatter = when {
        dateStyle != null && timeStyle != null -> DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle)
        dateStyle != null -> DateTimeFormatter.ofLocalizedDate(dateStyle)
        timeStyle != null -> DateTimeFormatter.ofLocalizedTime(timeStyle)
        else -> DateTimeFormatter.ISO_ZONED_DATE_TIME
    }
    return time.format(formatter.withLocale(getContainer().locales.firstOrNull() ?: Locale.getDefault()))
}
