package app.datepicker

import java.time.ZonedDateTime

/**
 * One day of the schedule's date picker: its short month and weekday names and day of the month
 * (as the picker's buttons show them) and the day itself ([date], at the start of the day).
 */
data class DatePickerViewData(
    val month: String,
    val day: String,
    val weekday: String,
    @JvmField val date: ZonedDateTime,
)

/** The name the schedule list gives a picker day. */
typealias DateViewData = DatePickerViewData
