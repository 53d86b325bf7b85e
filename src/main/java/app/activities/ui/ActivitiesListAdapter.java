/*
 * A RecyclerView adapter that shows ActivitiesListItem rows through a data-bound row layout and
 * passes taps on to a callback. onCreateViewHolder styles each row once, when it is created, using
 * the activityList style set. onBindViewHolder only sets the item and a click listener on the row.
 * The public items list is read by both getItemCount and onBindViewHolder, and it starts empty.
 * Code that replaces items must also call one of the adapter's notify methods, or the RecyclerView
 * will keep showing stale positions.
 */
package app.activities.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ActivityItemBinding;
import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;
import app.styles.ScheduleStyles;
import app.theme.ThemeColors;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ActivitiesListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final Function1<ActivitiesListItem, Unit> onItemClick;
    /**
     * Starts as an empty list, so getItemCount returns 0 until a caller assigns real items.
     */
    public List<ActivitiesListItem> items = CollectionsKt.emptyList();

    public ActivitiesListAdapter(Context context, Function1<? super ActivitiesListItem, Unit> onItemClick) {
        this.onItemClick = (Function1<ActivitiesListItem, Unit>) onItemClick;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The attach flag is false because the RecyclerView adds the row view to its parent
        // itself.
        ActivityItemBinding inflate = ActivityItemBinding.inflate(this.inflater, parent, false);
        ScheduleStyles.StyleSet styleSet = ScheduleStyles.activityList;
        ScheduleStyles.StyleSet.ScheduleItemStrokeStyleSet strokeStyleSet = styleSet.item;
        ShapeableImageView shapeableImageView = inflate.image;
        ThemeColors themeColors = strokeStyleSet.image;
        // The image stroke color comes from the "stroke" states of the item's image style. A
        // default theme line color is passed to resolveColor as the third argument.
        shapeableImageView.setStrokeColor(ColorStateList.valueOf(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), themeColors.collectStates("stroke"), ThemeColors.Companion.getDefaultColors().lines.tertiary)));
        inflate.title.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), strokeStyleSet.collectStates("name"), ThemeColors.Companion.getDefaultColors().text.primary));
        inflate.subtitle.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), strokeStyleSet.collectStates("subtitle"), ThemeColors.Companion.getDefaultColors().text.tertiary));
        // White base drawable, tinted by the item background style.
        ColorDrawable colorDrawable = new ColorDrawable(-1);
        // A tint list is used instead of a plain color, so the row background can follow the
        // style's state colors.
        colorDrawable.setTintList(strokeStyleSet.background.getTintList());
        inflate.container.setBackground(colorDrawable);
        inflate.separator.setBackgroundColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), styleSet.collectStates("separator"), ThemeColors.Companion.getDefaultColors().lines.primary));
        return new ActivityViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // position indexes straight into items, so items must not change without a matching notify
        // call.
        ActivitiesListItem activitiesListItem = items.get(position);
        activityViewHolder.binding.setItem(activitiesListItem);
        // A new listener is made on every bind and captures this item, so a recycled row always
        // reports the item it is showing now.
        activityViewHolder.binding.container.setOnClickListener(new ActivityClickListener(this, activitiesListItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public final ActivityItemBinding binding;

        public ActivityViewHolder(ActivityItemBinding activityItemBinding) {
            super(activityItemBinding.getRoot());
            this.binding = activityItemBinding;
        }
    }
}
