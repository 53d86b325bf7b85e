package app.common

import app.maps2.AppContainer
import java.time.ZonedDateTime
import java.time.format.FormatStyle

/** The date (and time) in the app's locale and zone (AppContainer.formatDateTime). */
fun formatDate(date: ZonedDateTime, dateStyle: FormatStyle?, timeStyle: FormatStyle?): String =
    AppContainer.formatDateTime(date, dateStyle, timeStyle)
