package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the schedule_item_stage layout, included by ScheduleItemStageBinding (as stage) and
 * by ScheduleDetailBinding (as itemLayout). The stage name it shows is handed over through
 * setStage.
 */
public abstract class StageItemView extends ViewDataBinding {
    /** The stage's name and icon; the implementation finds them in the layout. */
    public TextView name;
    public ImageView icon;

    /** The binding's root view (getRoot()), as the bindings that include this one read it. */
    public final View mRoot;

    public StageItemView(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
        this.mRoot = view;
    }

    public abstract void setStage(String stage);
}
