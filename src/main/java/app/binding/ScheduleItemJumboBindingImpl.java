/*
 * Passes a ScheduleItemViewData from a large schedule card down to its included JumboItemView
 * binding. The setter sets bit 2, invalidateAll sets bit 4, and field 0 of the included binding
 * sets bit 1. executeBindings forwards the item only when bit 2 or 4 is set and always lets jumbo
 * run its pending work.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleListItem;

import com.google.android.material.card.MaterialCardView;
import com.allevan.tournamentofroses.R;

public class ScheduleItemJumboBindingImpl extends ScheduleItemJumboBinding {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    static {
        // schedule_item_jumbo_layout is included under the root card (slot 0), and its binding
        // fills slot 1.
        INCLUDES.setIncludes(0, new String[]{"schedule_item_jumbo_layout"}, new int[]{1}, new int[]{R.layout.schedule_item_jumbo_layout});
    }

    public ScheduleItemJumboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, null));
    }

    private ScheduleItemJumboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 is the included binding, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, view, 1, (MaterialCardView) bindings[0], (JumboItemView) bindings[1]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        if (this.jumbo != null) {
            setContainedBinding(this.jumbo);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScheduleListItem.ScheduleItemViewData scheduleItemViewData = this.item;
        // Mask 6: after setItem, dirty is 2, so jumbo gets the item; a change reported by jumbo
        // alone sets bit 1 and forwards nothing.
        if ((dirty & 6) != 0) {
            this.jumbo.setItem(scheduleItemViewData);
        }
        // Runs on every pass, so jumbo's own pending changes are applied together with this
        // binding's.
        this.jumbo.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // jumbo is invalidated too, so a full invalidate rebinds both levels.
        this.jumbo.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeJumbo((JumboItemView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeJumbo(JumboItemView jumboItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.binding.ScheduleItemJumboBinding
    public void setItem(ScheduleListItem.ScheduleItemViewData scheduleItemViewData) {
        this.item = scheduleItemViewData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside jumbo counts even when no bit here is set.
        return this.jumbo.hasPendingBindings();
    }
}
