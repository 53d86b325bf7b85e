package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleListItem;

/**
 * Binding of the schedule_item_jumbo_layout layout that ScheduleItemJumboBinding includes as
 * jumbo. The schedule item it shows is handed over through setItem.
 */
public abstract class JumboItemView extends ViewDataBinding {

    public ScheduleListItem.ScheduleItemViewData item;

    public JumboItemView(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(ScheduleListItem.ScheduleItemViewData scheduleItemViewData);
}
