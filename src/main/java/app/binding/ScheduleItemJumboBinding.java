/*
 * Declares a large schedule card that wraps an included JumboItemView binding and holds the
 * ScheduleItemViewData it shows; the subclass forwards item to jumbo on rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleListItem;

import com.google.android.material.card.MaterialCardView;

public abstract class ScheduleItemJumboBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public ScheduleListItem.ScheduleItemViewData item;

    public final MaterialCardView card;
    /**
     * Included binding that receives item and runs its own pending work on each pass.
     */
    public final JumboItemView jumbo;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ScheduleItemJumboBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView card, JumboItemView jumbo) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.jumbo = jumbo;
    }

    public abstract void setItem(ScheduleListItem.ScheduleItemViewData scheduleItemViewData);
}
