/*
 * Maps a layout id and an inflated view to the binding class for that layout, for the data-binding
 * runtime to call. Each branch needs both the layout id and the root's tag string to match, so a
 * view whose tag names another layout gets no binding. One overload takes a single view and the
 * other an array of root views; date_picker_item is the only layout that both accept.
 */
package com.allevan.event;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityItemBindingImpl;
import app.binding.DividerBindingImpl;
import app.binding.JumboItemViewImpl;
import app.binding.PickerItemBindingImpl;
import app.binding.ScheduleDetailBindingImpl;
import app.binding.ScheduleItemItemviewBindingImpl;
import app.binding.ScheduleItemJumboBindingImpl;
import app.binding.ScheduleItemStageBindingImpl;
import app.binding.StageItemViewImpl;
import app.binding.TitleImageBindingImpl;

import com.allevan.tournamentofroses.R;

/**
 * The event module's data-binding layouts (the schedule list's cards and headers, the date
 * picker's buttons, the activities list's rows, the activity detail's schedule cards with their
 * stage and its date header, the schedule item detail and its rows) and their binding classes,
 * which the view's layout tag must name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and each branch compares it with equals on a literal, so a null tag
        // falls through every branch to the null return.
        Object tag = view.getTag();
        if (layoutId == R.layout.schedule_item_jumbo_cardview && "layout/schedule_item_jumbo_cardview_0".equals(tag)) {
            return new ScheduleItemJumboBindingImpl(component, view);
        }
        if (layoutId == R.layout.schedule_item_jumbo_layout && "layout/schedule_item_jumbo_layout_0".equals(tag)) {
            return new JumboItemViewImpl(component, view);
        }
        if (layoutId == R.layout.schedule_section_header && "layout/schedule_section_header_0".equals(tag)) {
            return new DividerBindingImpl(component, view);
        }
        if (layoutId == R.layout.date_picker_item && "layout/date_picker_item_0".equals(tag)) {
            // PickerItemBindingImpl takes an array of root views, so the single view is wrapped in
            // a one-element array, the same shape the array overload passes on.
            return new PickerItemBindingImpl(component, new View[]{view});
        }
        if (layoutId == R.layout.schedule_item_detail_fragment && "layout/schedule_item_detail_fragment_0".equals(tag)) {
            return new ScheduleDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_item && "layout/activity_item_0".equals(tag)) {
            return new ActivityItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.schedule_item_cardview && "layout/schedule_item_cardview_0".equals(tag)) {
            return new ScheduleItemItemviewBindingImpl(component, view);
        }
        if (layoutId == R.layout.schedule_item_itemview && "layout/schedule_item_itemview_0".equals(tag)) {
            return new ScheduleItemStageBindingImpl(component, view);
        }
        if (layoutId == R.layout.schedule_item_stage && "layout/schedule_item_stage_0".equals(tag)) {
            return new StageItemViewImpl(component, view);
        }
        if (layoutId == R.layout.title_image && "layout/title_image_0".equals(tag)) {
            return new TitleImageBindingImpl(component, view);
        }
        // A null result tells the caller that this mapper has no binding for the pair of layout id
        // and tag.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] could be read.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first root's tag is checked; the whole array is passed to the binding.
        if (layoutId == R.layout.date_picker_item && "layout/date_picker_item_0".equals(views[0].getTag())) {
            return new PickerItemBindingImpl(component, views);
        }
        return null;
    }
}
