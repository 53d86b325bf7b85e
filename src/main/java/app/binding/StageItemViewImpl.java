/*
 * Binds the stage name of schedule_item_stage. setStage stores the name, flags it and asks for a
 * rebind, and executeBindings copies it into the name view. The icon is only looked up, never
 * bound here. The flag word is read and cleared together under the binding's lock, so a setStage
 * that lands after that read leaves its bit set for the next pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allevan.tournamentofroses.R;

/**
 * Binding of the schedule_item_stage layout: slot 0 the root, 1 the stage icon, 2 the stage
 * name. Dirty bits: 1 a new stage, 2 a full rebind.
 */
public class StageItemViewImpl extends StageItemView {
    private long dirtyFlags = -1L;
    private String stage;

    public StageItemViewImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills three slots from the view tree, and the private constructor takes
        // slots 1 and 2 from them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private StageItemViewImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.icon = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.icon.setTag(null);
        this.name.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setStage(String stage) {
        this.stage = stage;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Either bit (mask 3) rewrites the text. So the first pass after invalidateAll sets the
        // name view even when setStage was never called.
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.name, this.stage);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
