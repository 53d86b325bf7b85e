/*
 * Fills a schedule row from ScheduleItemData. The title and subtitle go to text views, the stage
 * text goes to the included stage binding, and the subtitle and stage views are hidden when their
 * value is null. setItem sets bit 2, invalidateAll sets bit 4, and field 0 of the included stage
 * binding sets bit 1. executeBindings updates the views only under mask 6 and always lets the
 * stage binding finish its own pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

import app.schedule.ScheduleItemData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduleItemStageBindingImpl extends ScheduleItemStageBinding {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS;

    static {
        // schedule_item_stage is included under the root (slot 0), and its binding fills slot 3;
        // the image is found by id into slot 4, and slots 1 and 2 hold the title and subtitle.
        INCLUDES.setIncludes(0, new String[]{"schedule_item_stage"}, new int[]{3}, new int[]{R.layout.schedule_item_stage});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scheduleitem_iv, 4);
    }

    public ScheduleItemStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    private ScheduleItemStageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (StageItemView) bindings[3], (ImageView) bindings[4], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.stage != null) {
            setContainedBinding(this.stage);
        }
        this.title.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        boolean hasStage;
        boolean hasSubtitle;
        String titleText;
        String stageText;
        String subtitleText;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScheduleItemData scheduleItemData = this.item;
        // Mask 6 is bit 2 (item set) or bit 4 (full invalidate); bit 1 alone, from a change in the
        // stage binding, rebinds none of these views.
        if ((dirty & 6) != 0) {
            // A null item clears all three texts and hides both the stage row and the subtitle.
            if (scheduleItemData != null) {
                subtitleText = scheduleItemData.subtitle;
                stageText = scheduleItemData.stage;
                titleText = scheduleItemData.title;
            } else {
                subtitleText = null;
                stageText = null;
                titleText = null;
            }
            hasSubtitle = subtitleText != null;
            hasStage = stageText != null;
        } else {
            titleText = null;
            stageText = null;
            subtitleText = null;
            hasStage = false;
            hasSubtitle = false;
        }
        if ((dirty & 6) != 0) {
            // Example: an item with stage Main Stage, title Opening and no subtitle shows the
            // stage row with Main Stage, sets the title and hides the subtitle.
            ViewBindings.setVisible(this.stage.mRoot, hasStage);
            this.stage.setStage(stageText);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            ViewBindings.setVisible(this.subtitle, hasSubtitle);
        }
        // Runs on every pass, so the stage binding's pending work is applied in this same pass.
        this.stage.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The stage binding is invalidated too, so a full invalidate rebinds both.
        this.stage.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStage((StageItemView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStage(StageItemView stageItemView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.binding.ScheduleItemStageBinding
    public void setItem(ScheduleItemData scheduleItemData) {
        this.item = scheduleItemData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the stage binding counts even when no bit here is set.
        return this.stage.hasPendingBindings();
    }
}
