package picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton
import java.time.ZonedDateTime

/** The date picker view's listener (app.datepicker.DatePickerController). */
typealias DatePickerController = app.datepicker.DatePickerController

/**
 * What one date picker button shows: the day of the month ([date], bold), the weekday ([day]) and
 * the month, for the day [fullDate].
 */
data class DatePickerViewData(
    val fullDate: ZonedDateTime,
    val day: String,
    val month: String,
    val date: String,
)

/** A tap on a button's card clicks the button (which checks it). */
class DatePickerClickListener(private val button: DatePickerButton) : View.OnClickListener {
    override fun onClick(view: View) {
        button.performClick()
    }
}

/**
 * Follows the scrolling date picker's scroll state: once a scroll settles, the picker is laid out
 * again so its snapped position is drawn.
 */
class ScrollStateListener(private val picker: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            picker.invalidate()
        }
    }
}
