/*
 * Binds DetailViewData, a StageItem and a list of ScheduleItemData to the schedule detail screen
 * and drives the two included bindings. Each setter stores its input and sets one bit in
 * dirtyFlags. executeBindings takes and clears the bits under the lock, then updates only the view
 * groups whose mask matches; invalidateAll's bit 32 matches every mask. After its own views it
 * always runs the included bindings' pending work, and hasPendingBindings also asks them, so the
 * three bindings are settled together.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.DetailViewData;
import app.support.StageItem;
import app.ui.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.tournamentofroses.R;

import app.schedule.ScheduleItemData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;

public class ScheduleDetailBindingImpl extends ScheduleDetailBinding {
    public long dirtyFlags;
    /**
     * View in slot 9 whose foreground comes from the stage's drawable callback, on API level 23
     * and later.
     */
    public final View mboundView9;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The two included layouts sit under the view in slot 1, and their bindings fill slots 12
        // and 13 of the 19-slot array.
        INCLUDES.setIncludes(1, new String[]{"schedule_item_stage", "schedule_item_itemview"}, new int[]{12, 13}, new int[]{R.layout.schedule_item_stage, R.layout.schedule_item_itemview});
        VIEW_IDS = new SparseIntArray();
        // These views are found by id and placed in slots 14 to 18.
        VIEW_IDS.put(R.id.simpleToolbar, 14);
        VIEW_IDS.put(R.id.detail_sv, 15);
        VIEW_IDS.put(R.id.detail_ll_title_subtitle, 16);
        VIEW_IDS.put(R.id.detail_wcv_primary_zone, 17);
        VIEW_IDS.put(R.id.detail_tv_see_more, 18);
    }

    public ScheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEW_IDS));
    }

    private ScheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, observed as local field 0
        // (stageLayout) and 1 (itemLayout).
        super(bindingComponent, view, 2, (ConstraintLayout) bindings[0], (ScheduleItemStageBinding) bindings[13], (StageItemView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[11], (LinearLayout) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[16], (RecyclerView) bindings[6], (ScrollView) bindings[15], (MaterialTextView) bindings[8], (MaterialTextView) bindings[7], (MaterialTextView) bindings[5], (MaterialTextView) bindings[18], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (WidgetCollectionView) bindings[17], (CustomBackButtonToolbar) bindings[14]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        // Registering the included bindings lets their changes reach onFieldChange and ties their
        // rebind requests to this binding.
        if (this.stageLayout != null) {
            setContainedBinding(this.stageLayout);
        }
        if (this.itemLayout != null) {
            setContainedBinding(this.itemLayout);
        }
        this.background.setTag(null);
        this.photo.setTag(null);
        this.subtitleBlock.setTag(null);
        this.headerBlock.setTag(null);
        this.relatedList.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.seeMoreView.setTag(null);
        this.presenterView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with bit 32 and invalidates both included bindings, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter running during the pass
            // sets its bit again and gets another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailViewData detailViewData = this.detail;
        StageItem stageItem = this.stage;
        List<ScheduleItemData> list = this.items;
        // The masks are 36 for detail (4) or full invalidate (32), 40 for stage (8) or 32, and 48
        // for items (16) or 32. After setItems alone, dirty is 16, so only the items group runs.
        long detailDirty = dirty & 36;
        String subtitle;
        Spanned description;
        String photoUrl;
        String name;
        boolean hasSubtitle;
        boolean hasDescription;
        String contentDescription;
        if (detailDirty != 0) {
            if (detailViewData != null) {
                subtitle = detailViewData.subtitle;
                description = detailViewData.description;
                photoUrl = detailViewData.photo;
                name = detailViewData.name;
            } else {
                name = null;
                subtitle = null;
                description = null;
                photoUrl = null;
            }
            hasSubtitle = subtitle != null;
            hasDescription = description != null;
            // For a name of Opening Show this gives Photo for Opening Show.
            contentDescription = "Photo for " + name;
        } else {
            name = null;
            contentDescription = null;
            hasDescription = false;
            subtitle = null;
            description = null;
            photoUrl = null;
            hasSubtitle = false;
        }
        long stageDirty = dirty & 40;
        boolean headerVisible;
        int imageRes;
        Drawable drawable;
        if (stageDirty != 0) {
            Function0<Drawable> callback;
            if (stageItem != null) {
                headerVisible = stageItem.headerVisible;
                callback = stageItem.drawableCallback;
                imageRes = stageItem.imageRes;
            } else {
                callback = null;
                imageRes = 0;
                headerVisible = false;
            }
            // The callback is called again on every pass where the stage group runs; without a
            // stage or a callback, the drawable is null and clears the foreground.
            drawable = callback != null ? callback.invoke() : null;
        } else {
            drawable = null;
            imageRes = 0;
            headerVisible = false;
        }
        long itemsDirty = dirty & 48;
        boolean hasSeveralItems;
        boolean hasSingleItem;
        if (itemsDirty != 0) {
            // The size picks the layout: 0 or a null list hides the stage row, the related list
            // and see-more; 1 shows only the stage row; 3 shows the related list and see-more and
            // hides the stage row.
            int size = list != null ? list.size() : 0;
            hasSeveralItems = size > 1;
            hasSingleItem = size == 1;
        } else {
            hasSeveralItems = false;
            hasSingleItem = false;
        }
        if (itemsDirty != 0) {
            ViewBindings.setVisible(this.stageLayout.mRoot, hasSingleItem);
            ViewBindings.setVisible(this.relatedList, hasSeveralItems);
            ViewBindings.setVisible(this.seeMoreView, hasSeveralItems);
        }
        if (detailDirty != 0) {
            // setContentDescription is available from API level 4 and View.setForeground from
            // level 23, hence the two guards.
            if (SDK_INT >= 4) {
                this.background.setContentDescription(contentDescription);
            }
            ViewBindings.loadImage(this.background, photoUrl);
            TextViewBindingAdapter.setText(this.titleView, description);
            // Visibility follows the values: subtitleView shows only when the description is
            // non-null, and presenterView only when the subtitle is non-null.
            ViewBindings.setVisible(this.subtitleView, hasDescription);
            TextViewBindingAdapter.setText(this.presenterView, subtitle);
            ViewBindings.setVisible(this.presenterView, hasSubtitle);
            TextViewBindingAdapter.setText(this.descriptionView, name);
        }
        if (stageDirty != 0) {
            ImageView imageView = this.photo;
            imageView.setImageResource(imageRes);
            ViewBindings.setVisible(this.headerBlock, headerVisible);
            if (SDK_INT >= 23) {
                this.mboundView9.setForeground(drawable);
            }
        }
        // The included bindings run on every pass, even when none of this binding's masks matched,
        // so their own pending changes are applied here.
        this.itemLayout.executePendingBindings();
        this.stageLayout.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // The included bindings are invalidated too, so a full invalidate rebinds all three.
        this.itemLayout.invalidateAll();
        this.stageLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is stageLayout and 1 is itemLayout, as registered in the constructor; any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStageLayout((ScheduleItemStageBinding) object, fieldId);
            case 1:
                return onChangeItemLayout((StageItemView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemLayout(StageItemView stageItemView, int fieldId) {
        // Only field id 0 is handled; it sets bit 2, which lies outside masks 36, 40 and 48, so no
        // view of this binding is rebound for it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStageLayout(ScheduleItemStageBinding scheduleItemStageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 likewise matches none of the masks and only keeps hasPendingBindings true
                // until the next pass.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.binding.ScheduleDetailBinding
    public void setStage(StageItem stageItem) {
        this.stage = stageItem;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // app.binding.ScheduleDetailBinding
    public void setDetail(DetailViewData detailViewData) {
        this.detail = detailViewData;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // app.binding.ScheduleDetailBinding
    public void setItems(List<ScheduleItemData> list) {
        this.items = list;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own set, work pending in either included binding still counts.
        return this.itemLayout.hasPendingBindings() || this.stageLayout.hasPendingBindings();
    }
}
