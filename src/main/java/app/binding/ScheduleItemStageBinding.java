/*
 * Declares a schedule row with a stage label, an image, a title and a subtitle, plus the
 * ScheduleItemData they show; the detail screen and the schedule card bindings include it and read
 * mRoot to show or hide it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.schedule.ScheduleItemData;

public abstract class ScheduleItemStageBinding extends ViewDataBinding {


    /** The binding's root view (getRoot()), as the bindings that include this one read it. */
    public final View mRoot;
    public ScheduleItemData item;
    public final StageItemView stage;
    public final ImageView image;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    public ScheduleItemStageBinding(Object bindingComponent, View view, int localFieldCount, StageItemView stage, ImageView image, MaterialTextView title, MaterialTextView subtitle) {
        super(bindingComponent, view, localFieldCount);
        // mRoot is the same view passed to the superclass as the root.
        this.mRoot = view;
        this.stage = stage;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItem(ScheduleItemData scheduleItemData);
}
