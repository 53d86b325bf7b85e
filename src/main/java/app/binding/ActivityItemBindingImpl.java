/*
 * Binds an ActivitiesListItem to an activity row. setItem stores the item and sets a dirty bit,
 * and the next executeBindings pass copies the photo, name and subtitle into the views. The item
 * field and a long of dirty bits, guarded by the binding's own lock, are the state shared between
 * the setter, invalidateAll, hasPendingBindings and the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.activities.ui.ActivitiesListItem;
import app.ui.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityItemBindingImpl extends ActivityItemBinding {
    /**
     * Bit 1 means the item was set and bit 2 means a full invalidate; executeBindings acts when
     * either is set (mask 3).
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The separator is found by id and lands in slot 4 of the five-slot bindings array; the
        // other four slots hold the container, image, title and subtitle.
        VIEW_IDS.put(R.id.activityitem_separator, 4);
    }

    public ActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private ActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShapeableImageView) bindings[1], (LinearLayout) bindings[0], (View) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
        // -1 marks everything dirty during construction; invalidateAll at the end then replaces it
        // with 2.
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        String name;
        String photo;
        String subtitleText = null;
        boolean hasSubtitle = false;
        // Reading and clearing the bits under the lock means a setItem arriving during this pass
        // sets a bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivitiesListItem activitiesListItem = this.item;
        if ((dirty & 3) != 0) {
            if (activitiesListItem != null) {
                name = activitiesListItem.name;
                photo = activitiesListItem.photo;
                subtitleText = activitiesListItem.subtitle;
            } else {
                name = null;
                photo = null;
            }
            // Only a null subtitle hides the subtitle view.
            if (subtitleText != null) {
                hasSubtitle = true;
            }
        } else {
            name = null;
            photo = null;
        }
        if ((dirty & 3) != 0) {
            ViewBindings.loadImage(this.image, photo);
            TextViewBindingAdapter.setText(this.title, name);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            ViewBindings.setVisible(this.subtitle, hasSubtitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the constructor passes a field count of 0), so
        // there is never a field change to handle.
        return false;
    }

    @Override // app.binding.ActivityItemBinding
    public void setItem(ActivitiesListItem activitiesListItem) {
        this.item = activitiesListItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
