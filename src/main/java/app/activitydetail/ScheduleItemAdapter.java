/*
 * Shows a list of schedule items in a RecyclerView, one data-bound card per item.
 * onCreateViewHolder inflates the card layout and applies theme colors once per holder.
 * onBindViewHolder only hands the item at the given position to the binding. setItems swaps the
 * whole list, triggers a full refresh and logs the new count. Each color is resolved from style
 * tokens through the app container, and a default theme color is used when a token gives nothing.
 */
package app.activitydetail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScheduleItemItemviewBinding;
import app.binding.ScheduleItemStageBinding;
import app.maps2.AppContainer;
import app.schedule.ScheduleItemData;
import app.styles.ScheduleStyles;
import app.styling.ColorExtensions;
import app.theme.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.allevan.tournamentofroses.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemAdapter extends RecyclerView.Adapter {
    /**
     * Created once from the constructor's context and reused for every holder.
     */
    public final LayoutInflater inflater;
    /**
     * Starts empty so getItemCount is 0 and nothing is bound until setItems is called.
     */
    public List<ScheduleItemData> items = kotlin.collections.EmptyList.INSTANCE;

    /**
     * Keeps the inflated binding so a rebind only has to set a new item on it.
     */
    public final class ScheduleItemViewHolder extends RecyclerView.ViewHolder {
        public final ScheduleItemItemviewBinding binding;

        public ScheduleItemViewHolder(ScheduleItemItemviewBinding scheduleItemItemviewBinding) {
            super(scheduleItemItemviewBinding.getRoot());
            this.binding = scheduleItemItemviewBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScheduleItemViewHolder scheduleItemViewHolder = (ScheduleItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(scheduleItemViewHolder, "holder");
        // Indexes the list most recently passed to setItems; the adapter keeps no separate copy.
        ScheduleItemData scheduleItemData = this.items.get(position);
        Intrinsics.checkNotNullParameter(scheduleItemData, "scheduleItem");
        scheduleItemViewHolder.binding.setItem(scheduleItemData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ScheduleStyles scheduleStyles = ScheduleStyles.INSTANCE;
        ScheduleStyles.ItemStyle.CardStyle.DateStyle dateStyle = ScheduleStyles.ITEM.card.date;
        ScheduleStyles.ItemStyle.CardStyle.InfoStyle infoStyle = ScheduleStyles.ITEM.card.info;
        LayoutInflater layoutInflater = this.inflater;
        int defaultVariant = ScheduleItemItemviewBinding.DEFAULT_VARIANT;
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView adds the item view itself; attaching here
        // would add it twice.
        ScheduleItemItemviewBinding inflate = (ScheduleItemItemviewBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.schedule_item_cardview, viewGroup, false, defaultComponent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        // A color of -1 is opaque white in ARGB, so the info background tint fully decides the
        // card's final fill.
        ColorDrawable colorDrawable = new ColorDrawable(-1);
        colorDrawable.setTintList(infoStyle.background.getTint());
        inflate.card.setBackground(colorDrawable);
        MaterialCardView materialCardView = inflate.card;
        app.container.Container container = AppContainer.getContainer();
        List<String> tokens = infoStyle.tokens("border");
        ThemeColors.Companion companion = ThemeColors.Companion;
        // Border color comes from the info style's "border" tokens, falling back to the default
        // card stroke color.
        materialCardView.setStrokeColor(ColorExtensions.resolveColor(container, tokens, companion.getDefaultColors().cardColors.stroke));
        MaterialCardView materialCardView2 = inflate.card;
        Intrinsics.checkNotNullExpressionValue(materialCardView2, "itemView.scheduleItemCard");
        // Shadow color is resolved the same way from "shadow" tokens, with the default card shadow
        // as fallback.
        ColorExtensions.setShadowColor(materialCardView2, ColorExtensions.resolveColor(AppContainer.getContainer(), infoStyle.tokens("shadow"), companion.getDefaultColors().cardColors.shadow));
        ScheduleItemStageBinding scheduleItemStageBinding = inflate.itemView;
        Intrinsics.checkNotNullExpressionValue(scheduleItemStageBinding, "itemView.scheduleItemItemview");
        TextView titleView = scheduleItemStageBinding.title;
        ThemeColors themeColors = dateStyle.colors;
        Objects.requireNonNull(themeColors);
        // Title, subtitle and the date icon take the date style's "day", "hours" and "icon"
        // states, falling back to the primary, secondary and primary text colors.
        titleView.setTextColor(ColorExtensions.resolveColor(AppContainer.getContainer(), themeColors.collectStates("day"), companion.getDefaultColors().textColors.primary));
        TextView subtitleView = scheduleItemStageBinding.subtitle;
        ThemeColors themeColors2 = dateStyle.colors;
        Objects.requireNonNull(themeColors2);
        subtitleView.setTextColor(ColorExtensions.resolveColor(AppContainer.getContainer(), themeColors2.collectStates("hours"), companion.getDefaultColors().textColors.secondary));
        ImageView imageView = scheduleItemStageBinding.image;
        ThemeColors themeColors3 = dateStyle.colors;
        Objects.requireNonNull(themeColors3);
        imageView.setColorFilter(ColorExtensions.resolveColor(AppContainer.getContainer(), themeColors3.collectStates("icon"), companion.getDefaultColors().textColors.primary));
        TextView stageNameView = scheduleItemStageBinding.stage.name;
        ThemeColors themeColors4 = dateStyle.stageColors;
        Objects.requireNonNull(themeColors4);
        // The stage name and stage icon use the separate stageColors set instead of the date
        // colors.
        stageNameView.setTextColor(ColorExtensions.resolveColor(AppContainer.getContainer(), themeColors4.collectStates("name"), companion.getDefaultColors().textColors.primary));
        ImageView imageView2 = scheduleItemStageBinding.stage.icon;
        ThemeColors themeColors5 = dateStyle.stageColors;
        Objects.requireNonNull(themeColors5);
        imageView2.setColorFilter(ColorExtensions.resolveColor(AppContainer.getContainer(), themeColors5.collectStates("icon"), companion.getDefaultColors().textColors.primary));
        TextView stageName = scheduleItemStageBinding.stage.name;
        // Keeps the stage name on one line; a name wider than the view is cut with a trailing
        // ellipsis.
        stageName.setMaxLines(1);
        stageName.setEllipsize(TextUtils.TruncateAt.END);
        return new ScheduleItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Stores the given list as is and refreshes every row. A null list would throw at the size
     * call in the log message after it has already been stored.
     */
    public final void setItems(List<ScheduleItemData> list) {
        this.items = list;
        this.notifyDataSetChanged();
        AppContainer.logInfo(AppContainer.getContainer().getLogger(), "Activity schedule items list updated with " + list.size() + " items.");
    }

    public ScheduleItemAdapter(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
    }
}
