package app.datepicker

import android.view.View
import java.time.ZonedDateTime

/** Told when a day of the date picker is selected, with the view that was tapped. */
interface DatePickerController {
    fun onDateSelected(date: ZonedDateTime, view: View)
}

/** The schedule list's side of the date picker: a picked day ([onDatePicked]). */
interface DateChangeListener : DatePickerController {
    fun onDatePicked(pickedDate: ZonedDateTime, view: View)

    override fun onDateSelected(date: ZonedDateTime, view: View) = onDatePicked(date, view)
}
