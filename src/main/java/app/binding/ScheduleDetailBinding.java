/*
 * Declares the views of the schedule item detail screen and its three inputs. detail supplies the
 * photo and texts; stage supplies the header image, the header visibility and a foreground
 * drawable; items decides between a single stage row and a related list. Setting an input through
 * its abstract setter lets ScheduleDetailBindingImpl mark it dirty and rebind only the views that
 * depend on it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.DetailViewData;
import app.support.StageItem;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import app.schedule.ScheduleItemData;

import java.util.List;

public abstract class ScheduleDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    /**
     * Input for the background photo, its content description and the text views; it is set
     * through setDetail so the change is tracked.
     */
    public DetailViewData detail;
    public final ConstraintLayout root;
    /**
     * Included binding, shown only when items holds exactly one entry.
     */
    public final ScheduleItemStageBinding stageLayout;
    /**
     * Included binding whose pending bindings run at the end of each pass of this binding.
     */
    public final StageItemView itemLayout;
    public final ImageView background;
    public final ImageView photo;
    public final LinearLayout subtitleBlock;
    public final LinearLayout headerBlock;
    /**
     * Shown, together with seeMoreView, only when items holds more than one entry.
     */
    public final RecyclerView relatedList;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView seeMoreView;
    public final MaterialTextView dateView;
    public final MaterialTextView presenterView;
    public final MaterialTextView descriptionView;
    public final WidgetCollectionView primaryZone;
    public final CustomBackButtonToolbar toolbar;
    /**
     * Input for the header image resource, the header block's visibility and the foreground
     * drawable; when null, the image resource is set to 0 and the header is hidden.
     */
    public StageItem stage;
    /**
     * Only the size of this list is read; null counts as empty.
     */
    public List<ScheduleItemData> items;

    static {
        DEFAULT_FLAGS = 0;
    }

    /** The device's SDK level, which the bindings compare against. */
    static final int SDK_INT = getBuildSdkInt();

    /** Inflates the schedule item detail's views (R.layout.schedule_item_detail_fragment). */
    public static ScheduleDetailBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the layout's own root layout parameters are not applied and the view is
        // left unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.allevan.tournamentofroses.R.layout.schedule_item_detail_fragment, null, false, null);
    }

    /** The widget collection zone under the screen's details (primaryZone). */
    public WidgetCollectionView getWidgetCollectionView() {
        return primaryZone;
    }

    /** The row of the item's date, time range and stage (stageLayout). */
    public ScheduleItemStageBinding getStageItemView() {
        return stageLayout;
    }

    public ScheduleDetailBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, ScheduleItemStageBinding stageLayout, StageItemView itemLayout, ImageView background, ImageView photo, LinearLayout subtitleBlock, LinearLayout headerBlock, LinearLayout titleSubtitleBlock, RecyclerView relatedList, ScrollView scrollView, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView seeMoreView, MaterialTextView dateView, MaterialTextView presenterView, MaterialTextView descriptionView, WidgetCollectionView primaryZone, CustomBackButtonToolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.stageLayout = stageLayout;
        this.itemLayout = itemLayout;
        this.background = background;
        this.photo = photo;
        this.subtitleBlock = subtitleBlock;
        this.headerBlock = headerBlock;
        this.relatedList = relatedList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.seeMoreView = seeMoreView;
        this.dateView = dateView;
        this.presenterView = presenterView;
        this.descriptionView = descriptionView;
        this.primaryZone = primaryZone;
        this.toolbar = toolbar;
    }

    public abstract void setStage(StageItem stageItem);

    public abstract void setDetail(DetailViewData detailViewData);

    public abstract void setItems(List<ScheduleItemData> list);
}
