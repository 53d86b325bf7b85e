/*
 * Maps the views of a date picker button, which may have several root views, into the fields of
 * PickerItemBinding. There are no bound expressions, so the dirty bits only record whether a pass
 * is pending: invalidateAll sets them, executeBindings clears them and hasPendingBindings reports
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.allevan.tournamentofroses.R;

public class PickerItemBindingImpl extends PickerItemBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 4 are filled by id lookup (elements, month, date, day); the constructor takes
        // the card from slot 0.
        VIEW_IDS.put(R.id.picker_cl_elements, 1);
        VIEW_IDS.put(R.id.month, 2);
        VIEW_IDS.put(R.id.date, 3);
        VIEW_IDS.put(R.id.day, 4);
    }

    public PickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, mapRootBindings(bindingComponent, views));
    }

    private PickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes the binding's root view, so the views array must hold at least one
        // view.
        super(bindingComponent, views[0], 0, (CheckedTextView) bindings[3], (CheckedTextView) bindings[4], (CheckedTextView) bindings[2], (MaterialCardView) bindings[0], (ConstraintLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        // Every root view is tagged with this binding, not only the first, so any of them leads
        // back to it.
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Collects the bound views of every root view into one array.
    private static Object[] mapRootBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] views) {
        // The new array is used only for its length, 5, which sets the size of the array
        // mapBindings returns.
        SparseIntArray array = VIEW_IDS;
        Object[] bindings = new Object[5];
        return ViewDataBinding.mapBindings(bindingComponent, views, bindings.length, null, array);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
