/*
 * Declares a schedule card that wraps an included stage row binding and holds the ScheduleItemData
 * shown in it; the subclass forwards item to the included binding when it rebinds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.schedule.ScheduleItemData;

public abstract class ScheduleItemItemviewBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    /** The same as DEFAULT_FLAGS, under the name the activity detail's adapter reads. */
    public static final int DEFAULT_VARIANT = 0;

    public ScheduleItemData item;

    public final MaterialCardView card;
    /**
     * Included binding that displays the item's title, subtitle and stage.
     */
    public final ScheduleItemStageBinding itemView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ScheduleItemItemviewBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView card, ScheduleItemStageBinding itemView) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.itemView = itemView;
    }

    public abstract void setItem(ScheduleItemData scheduleItemData);
}
