package app.datepicker

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton
import java.time.ZonedDateTime

/**
 * The scrolling date picker's selection: the selected day and its checked button, and the
 * listener told of a new selection.
 */
class DatePickerHolder(@JvmField val listener: DatePickerController) {
    @JvmField
    var selectedDate: ZonedDateTime? = null

    @JvmField
    var checkedButton: DatePickerButton? = null
}
