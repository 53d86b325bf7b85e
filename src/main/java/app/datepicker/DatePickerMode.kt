package app.datepicker

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerViewModel

/**
 * The date picker's modes under the schedule list's names: DYNAMIC scrolls over more than five
 * days, FIXED shows two to five buttons, ONE_DAY a single label.
 */
object DatePickerMode {
    @JvmField val DYNAMIC = DatePickerViewModel.Mode.SCROLLABLE
    @JvmField val FIXED = DatePickerViewModel.Mode.FINITE
    @JvmField val ONE_DAY = DatePickerViewModel.Mode.ONE_DAY
}
