/*
 * A FrameLayout that owns three picker containers, one per DatePickerViewModel.Mode, and keeps one
 * DatePickerButton checked at a time. Buttons passed to addView are moved into the container for
 * currentMode, and a checked one unchecks the button checked before it. Its own hierarchy listener
 * attaches a shared ButtonSelectionListener to each DatePickerButton that joins this frame's
 * children. That listener forwards newly checked days to dateListener and unchecks the previous
 * button. currentMode and the matching lateinit container must be assigned before any button is
 * added, since datePicker reads them.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import picker.DatePickerController
import picker.DatePickerViewData

class DatePickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  companion object {
    const val DEFAULT_MODE = 0
  }

  private var selectedButtonId = View.NO_ID
  private var hierarchyChangeListener: HierarchyChangeListener? = null
  /**
   * One instance is shared by all buttons, so removing it from a button's listeners matches this
   * same object.
   */
  private var buttonSelectionListener: DatePickerButton.OnDateCheckedListener? = ButtonSelectionListener()

  var dateListener: DatePickerController? = null
  var dateViewDataList: List<DatePickerViewData>? = null
  lateinit var scrollablePicker: ScrollableDatePicker
  lateinit var finitePicker: ConstraintLayout
  lateinit var oneDay: FrameLayout

  lateinit var currentMode: DatePickerViewModel.Mode

  private var selectedButton: DatePickerButton? = null

  /** The schedule list's listener of picked days (the [dateListener]). */
  var dateChangeListener: app.datepicker.DateChangeListener?
    get() = dateListener as? app.datepicker.DateChangeListener
    set(value) {
      // Any DateChangeListener stored here becomes dateListener; the getter's cast yields null
      // when dateListener is of another type.
      dateListener = value
    }

  /** The days the picker shows. */
  var dateViewDatas: List<app.datepicker.DateViewData>? = null

  /** The one-day label's container. */
  var oneDayPicker: FrameLayout
    get() = oneDay
    set(value) {
      oneDay = value
    }

  /** The listener that attaches the selection listener to the buttons added to a picker container. */
  val listener: ViewGroup.OnHierarchyChangeListener?
    get() = hierarchyChangeListener

  /** The selection listener: unchecks the previous button and tells [dateListener]. */
  val listener2: DatePickerButton.OnDateCheckedListener?
    get() = buttonSelectionListener

  /** Scrolls the scrolling picker to the given day. */
  fun scrollToDate(date: java.time.ZonedDateTime) {
    // The index is -1 when dateViewDatas is null or has no equal date, and then nothing scrolls;
    // ZonedDateTime equality also compares zone, so the same instant in another zone does not
    // match.
    val index = dateViewDatas?.indexOfFirst { it.date == date } ?: -1
    if (index >= 0) scrollablePicker.smoothScrollToPosition(index)
  }

  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    if (child is DatePickerButton) {
      if (child.isChecked) {
        // Already a DatePickerButton checked
        if (selectedButtonId != View.NO_ID) {
          // findViewById searches all descendants, so the earlier button is found in whichever
          // container holds it; unchecking it runs its listeners with false.
          val buttonChecked = findViewById<View>(selectedButtonId)
          if (buttonChecked is DatePickerButton) {
            buttonChecked.isChecked = false
          }
        }
        selectedButtonId = child.id
        selectedButton = child
      }
      // Buttons go into the container of currentMode; any other view is added to the frame itself.
      datePicker.addView(child, index, params)
    } else {
      super.addView(child, index, params)
    }
  }

  init {
    hierarchyChangeListener = HierarchyChangeListener()
    // super is called because this class's override only stores a delegate.
    super.setOnHierarchyChangeListener(hierarchyChangeListener)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Applies the check again, once inflation has added every child, to the button recorded in
    // addView.
    if (selectedButtonId != View.NO_ID) {
      val buttonChecked = findViewById<View>(selectedButtonId)
      if (buttonChecked is DatePickerButton) {
        buttonChecked.isChecked = true
      }
    }
  }

  override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
    // The caller's listener becomes a delegate, so the internal listener stays installed and runs
    // before it.
    hierarchyChangeListener?.delegate = listener
  }

  internal inner class HierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
    var delegate: ViewGroup.OnHierarchyChangeListener? = null

    override fun onChildViewAdded(parent: View, child: View) {
      if (child is DatePickerButton) {
        if (child.id == View.NO_ID) {
          // Each button gets an id so that addView and onFinishInflate can find it again with
          // findViewById.
          child.id = View.generateViewId()
        }
        buttonSelectionListener?.let { child.listeners.add(it) }
      }

      delegate?.onChildViewAdded(parent, child)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
      if (child is DatePickerButton) {
        buttonSelectionListener?.let { child.listeners.remove(it) }
      }
      delegate?.onChildViewRemoved(parent, child)
    }
  }

  inner class ButtonSelectionListener : DatePickerButton.OnDateCheckedListener {
    override fun onSelected(view: View, checked: Boolean) {
      if (checked) {
        // The date listener is told before the previous button is unchecked; that uncheck calls
        // this method with false, which does nothing, and then the new button is recorded.
        dateListener?.onDateSelected((view as DatePickerButton).fullDate, view)
        selectedButton?.isChecked = false
        selectedButton = view as DatePickerButton
      }
    }
  }

  internal val datePicker: ViewGroup
    get() {
      // Reading this before currentMode or the container it picks has been assigned throws.
      return when (currentMode) {
        DatePickerViewModel.Mode.SCROLLABLE -> scrollablePicker
        DatePickerViewModel.Mode.FINITE -> finitePicker
        DatePickerViewModel.Mode.ONE_DAY -> oneDay
      }
    }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    children.forEach {
      it.isEnabled = enabled
    }
  }
}
