/*
 * Binds the jumbo schedule card from one ScheduleItemViewData. setItem stores the item, marks it
 * dirty and asks for a rebind. executeBindings later copies the item's name, time range, stage and
 * photo into the views that the constructor looked up. The dirtyFlags word, guarded by
 * synchronizing on the binding, is the state that setItem, invalidateAll, executeBindings and
 * hasPendingBindings share.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.schedule.ScheduleListItem;
import app.ui.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.allevan.tournamentofroses.R;

/**
 * Binds schedule_item_jumbo_layout: the item's name, time range and stage (hidden without one)
 * and its photo. Dirty bit 1 is a new item, 2 a full rebind.
 */
public class JumboItemViewImpl extends JumboItemView {
    /**
     * Starts nonzero (-1, then 2 after the constructor's invalidateAll), so hasPendingBindings
     * reports true until the first executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public JumboItemViewImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = (ShapeableImageView) root.findViewById(R.id.jumbo_image);
        this.name = root.findViewById(R.id.jumbo_name);
        this.hours = root.findViewById(R.id.jumbo_hours);
        this.stage = root.findViewById(R.id.jumbo_stage);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass fills every view even if no item has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void setItem(ScheduleListItem.ScheduleItemViewData scheduleItemViewData) {
        this.item = scheduleItemViewData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Every view is rebound whatever bits were set, so clearing the flags is the only
            // bookkeeping. With no item, each text is set to null and the stage and photo are
            // hidden.
            this.dirtyFlags = 0L;
        }
        ScheduleListItem.ScheduleItemViewData item = this.item;
        this.name.setText(item != null ? item.name : null);
        this.hours.setText(item != null ? item.timeOfEvent : null);
        String stageName = item != null ? item.stage : null;
        this.stage.setText(stageName);
        ViewBindings.setVisible(this.stage, stageName != null);
        String photo = item != null ? item.photo : null;
        ViewBindings.setVisible(this.image, photo != null);
        if (photo != null) {
            ViewBindings.loadImage(this.image, photo);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is an observable field, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
