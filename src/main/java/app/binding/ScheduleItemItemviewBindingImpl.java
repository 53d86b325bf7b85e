/*
 * Passes a ScheduleItemData from a schedule card down to its included stage row binding. setItem
 * sets bit 2, invalidateAll sets bit 4, and field 0 of the included binding sets bit 1.
 * executeBindings forwards the item only under mask 6 and always lets the included binding run its
 * own pending work.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.allevan.tournamentofroses.R;

import app.schedule.ScheduleItemData;

public class ScheduleItemItemviewBindingImpl extends ScheduleItemItemviewBinding {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    static {
        // The schedule_item_itemview layout is included under the root (slot 0), and its binding
        // fills slot 1.
        INCLUDES.setIncludes(0, new String[]{"schedule_item_itemview"}, new int[]{1}, new int[]{R.layout.schedule_item_itemview});
    }

    public ScheduleItemItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, null));
    }

    private ScheduleItemItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (MaterialCardView) bindings[0], (ScheduleItemStageBinding) bindings[1]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        if (this.itemView != null) {
            setContainedBinding(this.itemView);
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
        ScheduleItemData scheduleItemData = this.item;
        // Mask 6 is bit 2 or 4: after setItem, dirty is 2 and the item is forwarded, while bit 1
        // alone does not forward it.
        if ((dirty & 6) != 0) {
            this.itemView.setItem(scheduleItemData);
        }
        // Runs even when nothing here changed, so the included binding's own pending changes are
        // applied in the same pass.
        this.itemView.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so the first pass rebinds its views as well.
        this.itemView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemView((ScheduleItemStageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemView(ScheduleItemStageBinding scheduleItemStageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.binding.ScheduleItemItemviewBinding
    public void setItem(ScheduleItemData scheduleItemData) {
        this.item = scheduleItemData;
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
        // Pending work in the included binding counts even when no bit here is set.
        return this.itemView.hasPendingBindings();
    }
}
