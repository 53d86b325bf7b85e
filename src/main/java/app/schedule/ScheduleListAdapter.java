/*
 * Renders a flat list of schedule rows in a RecyclerView: section headers and event cards.
 * getItemViewType maps each item to 0 for a header and 1 for an event. onCreateViewHolder matches
 * that number against ScheduleListViewType ordinals to inflate and color the right layout, and
 * onBindViewHolder hands the item at the position to the holder's bind. All three read the same
 * items list, so the type chosen for a position must match the item later bound there, or the
 * holder's cast fails. Event cards report taps through an ActivityClickListener built from the
 * adapter and the item.
 */
package app.schedule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activities.ui.ActivityClickListener;
import app.binding.DividerBinding;
import app.binding.ScheduleItemJumboBinding;
import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;
import app.theme.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.allevan.tournamentofroses.R;


import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.styles.ScheduleStyles;

public final class ScheduleListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * The unchecked cast only drops the ? super wildcard of the constructor parameter; the
     * function itself is stored as given.
     */
    public final Function1<ScheduleListItem.ScheduleItemViewData, Unit> onItemClick;
    /**
     * Rows in display order. The list starts empty, so getItemCount returns 0 until a caller
     * assigns one. The adapter never signals changes itself, so whoever replaces the list has to
     * notify the RecyclerView.
     */
    public List<? extends ScheduleListItem> items;

    public ScheduleListAdapter(Context context, Function1<? super ScheduleListItem.ScheduleItemViewData, Unit> itemClickListener) {
        this.onItemClick = (Function1) itemClickListener;
        // The inflater comes from the constructor's context and serves both layouts in
        // onCreateViewHolder.
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [header, event, event] give view types 0, 1, 1. A position outside the
        // list throws IndexOutOfBoundsException from the list.
        ScheduleListItem item = this.items.get(position);
        int type;
        if (item instanceof ScheduleListItem.HeaderViewData) {
            type = 0;
        } else {
            if (!(item instanceof ScheduleListItem.ScheduleItemViewData)) {
                // Reached only for a ScheduleListItem subclass other than the two handled here.
                throw new NoWhenBranchMatchedException();
            }

            type = 1;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View types are kept as unboxed enum values; their ordinal is the view type.
        for (ScheduleListViewType value : ScheduleListViewType.values()) {
            // The first constant with that ordinal wins. A viewType that matches no ordinal, such
            // as -1, leaves the loop and ends in the NoSuchElementException below.
            if (value.ordinal() == viewType) {
                int ordinal = value.ordinal();
                ScheduleListAdapter.ScheduleViewHolder holder;
                // Ordinal 0 builds a header and 1 an event card, matching getItemViewType; any
                // other ordinal throws here.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // attachToRoot is false because the RecyclerView attaches the holder's view
                    // itself.
                    ScheduleItemJumboBinding binding = (ScheduleItemJumboBinding) DataBindingUtil.inflate(this.inflater, R.layout.schedule_item_jumbo_cardview, parent, false, null);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                    MaterialCardView card = binding.card;
                    // Colors are applied once per created holder, not per bind, so a recycled card
                    // keeps them.
                    ScheduleStyles.Styles styles = ScheduleStyles.STYLES;
                    card.setCardBackgroundColor(styles.itemColors.background.getColor());
                    card = binding.card;
                    ThemeColors itemColors = styles.itemColors;
                    Objects.requireNonNull(itemColors);
                    // Each color below follows one pattern: resolveColor gets the states collected
                    // under a key of the style's colors plus a color from the default theme. Here
                    // the key is border and the default is the shape border color.
                    card.setStrokeColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), itemColors.collectStates("border"), ThemeColors.Companion.getDefaultColors().shapes.border));
                    MaterialCardView shadowCard = binding.card;
                    Intrinsics.checkNotNullExpressionValue(shadowCard, "scheduleitemCv");
                    itemColors = styles.itemColors;
                    Objects.requireNonNull(itemColors);
                    // The shadow key is paired with the default text shadow color rather than a
                    // shape color.
                    ContentExtensionsKt.setShadowColor(shadowCard, ContentExtensionsKt.resolveColor(AppContainer.getContainer(), itemColors.collectStates("shadow"), ThemeColors.Companion.getDefaultColors().text.shadow));
                    ShapeableImageView image = binding.jumbo.image;
                    ThemeColors strokeColors = styles.itemColors.stroke;
                    Objects.requireNonNull(strokeColors);
                    // ShapeableImageView takes its stroke as a ColorStateList, so the resolved
                    // color is wrapped into one that holds it for every state. The states come
                    // from the nested stroke colors, not from itemColors itself.
                    image.setStrokeColor(ColorStateList.valueOf(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), strokeColors.collectStates("stroke"), ThemeColors.Companion.getDefaultColors().shapes.imageStroke)));
                    TextView name = binding.jumbo.name;
                    itemColors = styles.itemColors;
                    Objects.requireNonNull(itemColors);
                    name.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), itemColors.collectStates("name"), ThemeColors.Companion.getDefaultColors().text.name));
                    TextView stage = binding.jumbo.stage;
                    itemColors = styles.itemColors;
                    Objects.requireNonNull(itemColors);
                    stage.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), itemColors.collectStates("stage"), ThemeColors.Companion.getDefaultColors().text.stage));
                    TextView hours = binding.jumbo.hours;
                    itemColors = styles.itemColors;
                    Objects.requireNonNull(itemColors);
                    hours.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), itemColors.collectStates("hours"), ThemeColors.Companion.getDefaultColors().text.hours));
                    // The holder keeps the binding, so bind can set data without looking views up
                    // again.
                    holder = new ScheduleListAdapter.ScheduleItemViewHolder(binding);
                } else {
                    DividerBinding binding = (DividerBinding) DataBindingUtil.inflate(this.inflater, R.layout.schedule_section_header, parent, false, null);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                    TextView label = binding.label;
                    ScheduleStyles.Styles styles = ScheduleStyles.STYLES;
                    ThemeColors headerColors = styles.headerColors;
                    Objects.requireNonNull(headerColors);
                    // The label, top divider and bottom divider use the label, leftShape and dash
                    // keys of the header colors.
                    label.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), headerColors.collectStates("label"), ThemeColors.Companion.getDefaultColors().text.label));
                    Drawable background = binding.dividerTop.getBackground();
                    headerColors = styles.headerColors;
                    Objects.requireNonNull(headerColors);
                    background.setTint(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), headerColors.collectStates("leftShape"), ThemeColors.Companion.getDefaultColors().shapes.leftShape));
                    background = binding.dividerBottom.getBackground();
                    headerColors = styles.headerColors;
                    Objects.requireNonNull(headerColors);
                    background.setTint(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), headerColors.collectStates("dash"), ThemeColors.Companion.getDefaultColors().shapes.dash));
                    holder = new ScheduleListAdapter.SectionHeaderViewHolder(binding);
                }

                return holder;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder this adapter creates is a ScheduleViewHolder.
        ScheduleListAdapter.ScheduleViewHolder holder = (ScheduleListAdapter.ScheduleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is read at the same position getItemViewType saw, so its type matches what the
        // holder's bind casts to, as long as items did not change in between.
        holder.bind(this.items.get(position));
    }

    /**
     * These are inner, non-static classes, so each holder keeps a reference to its adapter; the
     * event holder passes that reference on to its click listener.
     */
    public abstract class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public ScheduleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        /**
         * Each subclass casts the item to its own row type, so a mismatched item throws
         * ClassCastException.
         */
        public abstract void bind(ScheduleListItem recyclerItem);
    }

    public final class ScheduleItemViewHolder extends ScheduleListAdapter.ScheduleViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ScheduleItemJumboBinding binding;

        public ScheduleItemViewHolder(ScheduleItemJumboBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(ScheduleListItem recyclerItem) {
            Intrinsics.checkNotNullParameter(recyclerItem, "recyclerItem");
            ScheduleListItem.ScheduleItemViewData item = (ScheduleListItem.ScheduleItemViewData) recyclerItem;
            // Hands the row to the data binding, which fills the card's views.
            this.binding.setItem(item);
            // A new listener is set on every bind, replacing the one left from the row this
            // recycled card showed before, so a tap reports the current row.
            this.binding.card.setOnClickListener(new ActivityClickListener(ScheduleListAdapter.this, item));
        }
    }

    public final class SectionHeaderViewHolder extends ScheduleListAdapter.ScheduleViewHolder {
        public final DividerBinding binding;

        public SectionHeaderViewHolder(DividerBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(ScheduleListItem recyclerItem) {
            Intrinsics.checkNotNullParameter(recyclerItem, "recyclerItem");
            ScheduleListItem.HeaderViewData item = (ScheduleListItem.HeaderViewData) recyclerItem;
            // Header rows get no click listener.
            this.binding.setItem(item);
        }
    }
}
