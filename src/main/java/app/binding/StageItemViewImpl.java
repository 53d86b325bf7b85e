package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allevan.tournamentofroses.R;

/**
 * Binds schedule_item_stage: the stage's name. Dirty bit 1 is a new name, 2 a full rebind.
 */
public class StageItemViewImpl extends StageItemView {
    public long dirtyFlags = -1L;
    public String stage;
    public final TextView name;

    public StageItemViewImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = root.findViewById(R.id.stage_name);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.name.setText(this.stage);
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
