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

    /** The card's views: the item's photo, name, time range ("hours") and stage. */
    public com.google.android.material.imageview.ShapeableImageView image;
    public android.widget.TextView name;
    public android.widget.TextView hours;
    public android.widget.TextView stage;

    public JumboItemView(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(ScheduleListItem.ScheduleItemViewData scheduleItemViewData);
}
