/*
 * Inflates or binds the schedule list layout and looks up its four required child views, throwing
 * on the first one that is missing.
 */
package com.allevan.event.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout
import com.allevan.tournamentofroses.R

/** The views of R.layout.schedule_fragment (the schedule list). */
class ScheduleFragmentBinding private constructor(
    private val rootView: LinearLayout,
    internal val scheduleCoordinatortoolbar: CoordinatorCollapsingToolbarLayout,
    val datePicker: DatePickerView,
    val scheduleSeparator: View,
    val scheduleItemListRv: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ScheduleFragmentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScheduleFragmentBinding {
            // The layout is inflated without attaching, so bind receives the layout's own root. It
            // is attached afterwards only when asked; with a null parent and attachToParent true,
            // the view is simply left unattached.
            val root = inflater.inflate(R.layout.schedule_fragment, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a LinearLayout or the cast throws. The children are looked up in
         * constructor order, so the error names the first id that is missing.
         */
        @JvmStatic
        fun bind(root: View): ScheduleFragmentBinding = ScheduleFragmentBinding(
            root as LinearLayout,
            root.require(R.id.schedule_coordinatortoolbar),
            root.require(R.id.date_picker),
            root.require(R.id.schedule_separator),
            root.require(R.id.schedule_item_list_rv),
        )

        /**
         * Turns a failed child lookup into a NullPointerException that carries the id's resource
         * name; T is inferred from the constructor parameter the result is passed to.
         */
        private fun <T : View> View.require(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
