/*
 * A date chip that acts as a radio-style checkable item. It inflates the picker item layout and
 * styles its three date texts, card background and shadow from the schedule theme. It pushes every
 * checked-state change down to its checkable descendants and reports it to the
 * OnDateCheckedListener instances in listeners. A click on the card goes to a
 * DatePickerClickListener built around this button, and performClick only ever moves the button
 * from unchecked to checked. setDate must run before anything reads the lateinit fullDate.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.binding.PickerItemBinding
import app.maps2.AppContainer
import app.theme.ThemeColors
import picker.DatePickerClickListener
import picker.DatePickerViewData
import styling.resolveColor
import styling.setShadowColor
import theme.ScheduleStyles
import com.allevan.tournamentofroses.R
import java.time.ZonedDateTime

class DatePickerButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

  interface OnDateCheckedListener {
    /**
     * Called when a DatePickerButton's checked state is changed.
     *
     * @param button The datePickerButton whose state has changed.
     * @param isChecked  The new checked state of datePickerButton.
     */
    fun onSelected(button: View, isChecked: Boolean)
  }

  companion object {
    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
  }

  private var checked = false
  /**
   * Listeners are called in insertion order on each real change of checked state; DatePickerView
   * adds and removes its selection listener here.
   */
  internal val listeners = ArrayList<OnDateCheckedListener>()
  private val binding: PickerItemBinding
  internal lateinit var fullDate: ZonedDateTime

  init {
    val inflater = LayoutInflater.from(context)
    binding = PickerItemBinding.inflate(inflater, this, true)

    context.theme.obtainStyledAttributes(attrs, R.styleable.DatePickerButton, 0, 0).also {
      // Index 0 of the DatePickerButton styleable is read as the enabled flag, defaulting to the
      // current value; the typed array is recycled right after.
      isEnabled = it.getBoolean(0, isEnabled)
    }.recycle()

    with(ScheduleStyles.datePicker) {

      // The three date texts share one colour selector, so they change colour when
      // setCheckedRecursively checks or unchecks them.
      val textSelector = button.textColor.toColorStateList()
      binding.dateCheck.setTextColor(textSelector)
      binding.dayCheck.setTextColor(textSelector)
      binding.monthCheck.setTextColor(textSelector)

      // The state_checked entry takes the themed background colour, with the default checked
      // background as resolveColor's fallback; every other state uses the unchecked colour.
      binding.pickerBackground.setCardBackgroundColor(
        ColorStateList(
          arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
          ),
          intArrayOf(
            resolveColor(
              AppContainer.getContainer(),
              button.colors.collectStates("background"),
              ThemeColors.defaults().background.checked
            ),
            button.uncheckedBackgroundColor()
          )
        )
      )

      binding.pickerBackground.setOnClickListener(DatePickerClickListener(this@DatePickerButton))

      binding.pickerBackground.setShadowColor(
        resolveColor(
          AppContainer.getContainer(),
          button.colors.collectStates("shadow"),
          ThemeColors.defaults().shadow.color
        )
      )
    }

    isClickable = true
    isFocusable = true
  }

  private fun setCheckedRecursively(group: ViewGroup, checked: Boolean) {
    // Direct Checkable children are set first, then each child ViewGroup is searched, so nested
    // texts inside the card are reached; a child that is both is set and then searched.
    group.children.filterIsInstance<Checkable>()
      .forEach {
        it.isChecked = checked
      }
    group.children.filterIsInstance<ViewGroup>()
      .forEach {
        setCheckedRecursively(it, checked)
      }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is requested so that mergeDrawableStates has room to append state_checked.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (checked) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET)
    }
    return drawableState
  }

  override fun performClick(): Boolean {
    // A checked button stays checked when clicked again
    if (checked) {
      // Returning early also skips toggle and the click handling of super, so a click can never
      // uncheck the button.
      return false
    }
    toggle()
    return super.performClick()
  }

  override fun isChecked() = checked

  override fun setChecked(checked: Boolean) {
    // Setting the current value again does nothing, so listeners hear only real changes and
    // unchecking an unchecked button sends nothing.
    if (this.checked != checked) {
      this.checked = checked
      setCheckedRecursively(this, this.checked)
      listeners.forEach {
        it.onSelected(this, this.checked)
      }
      binding.pickerBackground.elevation =
        if (this.checked) resources.getDimension(R.dimen.datepickerbutton_elevation) else 0f
      //Update the date Typeface
      binding.pickerClElements.children.filterIsInstance<CheckedTextView>()
        .filter { it.id == R.id.date }
        .forEach {
          it.typeface = if (this.checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
      // This makes onCreateDrawableState run again, so the state_checked selectors for background
      // and text pick up the new value.
      refreshDrawableState()
    }
  }

  override fun toggle() {
    isChecked = !checked
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Only direct children get the flag; deeper views keep their own enabled state.
    children.forEach {
      it.isEnabled = enabled
    }
  }

  /**
   * Stores the date passed to selection callbacks and fills the day, month and date texts.
   */
  fun setDate(dateViewData: DatePickerViewData) {
    fullDate = dateViewData.fullDate
    binding.dayCheck.text = dateViewData.day
    binding.monthCheck.text = dateViewData.month
    binding.dateCheck.text = dateViewData.date
  }

  /** A schedule day: its day of the month in bold, the weekday and the month. */
  fun setDate(dateViewData: app.datepicker.DatePickerViewData) {
    // Builds the picker model from the app model's fields and reuses the other overload.
    setDate(DatePickerViewData(dateViewData.date, dateViewData.weekday, dateViewData.month, dateViewData.day))
  }
}
