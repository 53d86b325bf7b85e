package app.datepicker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton
import java.time.ZonedDateTime

/**
 * The days of the scrolling date picker (more than five days), one button each; the [selected]
 * day's button is checked. Checking a button (a tap) is reported by the picker view's selection
 * listener, which the scrolling picker's hierarchy listener attaches to each button it adds.
 */
class DatePickerAdapter(private val listener: DateChangeListener) : RecyclerView.Adapter<DatePickerAdapter.ButtonHolder>() {
    var dates: List<DateViewData> = emptyList()
    var selected: ZonedDateTime? = null

    /** The selection as the buttons change it. */
    val holder = DatePickerHolder(object : DatePickerController {
        override fun onDateSelected(date: ZonedDateTime, view: View) {
            selected = date
            listener.onDateSelected(date, view)
        }
    })

    class ButtonHolder(val button: DatePickerButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonHolder =
        ButtonHolder(DatePickerButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: ButtonHolder, position: Int) {
        val day = dates[position]
        holder.button.setDate(day)
        val checked = day.date == selected
        if (checked) {
            this.holder.selectedDate = day.date
            this.holder.checkedButton = holder.button
        }
        holder.button.isChecked = checked
    }
}
