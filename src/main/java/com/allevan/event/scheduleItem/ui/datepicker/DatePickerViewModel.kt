package com.allevan.event.scheduleItem.ui.datepicker

/**
 * Holds the date picker's display modes; DatePickerView shows the picker that matches its
 * currentMode.
 */
class DatePickerViewModel {
    /** SCROLLABLE: a scrolling row of days; FINITE: a fixed row of buttons; ONE_DAY: a single day. */
    enum class Mode { SCROLLABLE, FINITE, ONE_DAY }
}
