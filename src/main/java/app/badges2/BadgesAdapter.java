/*
 * Shows a list of badges as cards in a RecyclerView. onCreateViewHolder inflates one card layout
 * and checks that it contains an image view and a text view. It wraps all three in a
 * CardItemHolder and colors the card from the current theme. onBindViewHolder then fills that
 * holder from the BadgeViewData at the given position, styles the title by the earned flag and
 * attaches a click listener. getItemCount reads the adapter's own badges list, so whoever changes
 * that list must also notify the adapter.
 */
package app.badges2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.activities.ui.ActivityClickListener;
import app.binding.CardItemHolder;
import app.colors.AppColors;
import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;
import app.theme.ThemeColors;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.tournamentofroses.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder> {

    /**
     * Keeps the binding so that each bind reaches the title and image views without looking them
     * up again; the card is the item's root view.
     */
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {

        public final CardItemHolder binding;

        public BadgeViewHolder(CardItemHolder binding) {
            super((MaterialCardView) binding.card);
            this.binding = binding;
        }
    }

    /**
     * Callback supplied by the owner and stored as given; none of this class's own methods call it
     * directly.
     */
    public final Function1<BadgeViewData, Unit> onBadgeClick;
    /**
     * Starts empty and is exposed as a public mutable field, so callers fill it in place.
     */
    public final List<BadgeViewData> badges;

    public BadgesAdapter(Function1<? super BadgeViewData, Unit> onBadgeClick) {
        // The cast only narrows the wildcard type; the same function object is kept.
        this.onBadgeClick = (Function1<BadgeViewData, Unit>)onBadgeClick;
        this.badges = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.badges_item, parent, false);

        // id holds the last required child that was looked up, so the error below names the one
        // that is missing.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView == null) {
            id = R.id.imageView;
        }
        else {
            id = R.id.textView;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textView);
            if (textView == null) {
                id = R.id.textView;
            }
            else {
                // The layout's root must be the card view; the cast fails otherwise.
                MaterialCardView materialCardView = (MaterialCardView)view;
                CardItemHolder binding = new CardItemHolder(materialCardView, imageView, textView);

                AppColors appColors = AppColors.INSTANCE;
                ThemeColors colors = AppColors.theme.colors;
                // Each color is looked up by key path in the current theme, with a default theme
                // color as fallback: the background from "background", the shadow from "shadow"
                // and the stroke from "border".
                materialCardView.setCardBackgroundColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), colors.keyPath("background"), ThemeColors.Companion.getDefaultColors().card.secondary));

                ThemeColors colors2 = AppColors.theme.colors;
                ContentExtensionsKt.setShadowColor(materialCardView, ContentExtensionsKt.resolveColor(AppContainer.getContainer(), colors2.keyPath("shadow"), ThemeColors.Companion.getDefaultColors().shadow.secondary));

                ThemeColors colors3 = AppColors.theme.colors;
                materialCardView.setStrokeColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), colors3.keyPath("border"), ThemeColors.Companion.getDefaultColors().card.secondary));
                return new BadgeViewHolder(binding);
            }
        }
        // Reached only when a required child is missing. For example, if the text view is missing,
        // the message is "Missing required view with ID: " followed by that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder holder, int position) {
        BadgeViewHolder badgeViewHolder = holder;
        Intrinsics.checkNotNullParameter(badgeViewHolder, "holder");
        // position is within 0 to getItemCount() - 1 as long as every change to the list was
        // notified.
        BadgeViewData badgeViewData = badges.get(position);
        Intrinsics.checkNotNullParameter(badgeViewData, "badgeViewData");
        // Earned badges get a bold title, the others a normal one
        if (badgeViewData.isEarned) {
            // Both branches set the color and the style on every bind, because recycled holders
            // would otherwise keep the previous badge's styling.
            AppColors appColors = AppColors.INSTANCE;
            ThemeColors colors = AppColors.theme.colors.text;
            MaterialTextView materialTextView = (MaterialTextView)badgeViewHolder.binding.title;
            materialTextView.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), colors.keyPath("background"), ThemeColors.Companion.getDefaultColors().text.primary));

            MaterialTextView materialTextView2 = (MaterialTextView)badgeViewHolder.binding.title;
            Typeface typeface = materialTextView2.getTypeface();
            // Style 1 is Typeface.BOLD and style 0 is Typeface.NORMAL. Passing the view's current
            // typeface keeps its font family.
            materialTextView2.setTypeface(typeface, 1);
        }
        else {
            AppColors appColors = AppColors.INSTANCE;
            ThemeColors colors = AppColors.theme.colors.text;
            MaterialTextView materialTextView = (MaterialTextView)badgeViewHolder.binding.title;
            // Unearned titles fall back to the tertiary text color; earned ones fall back to the
            // primary one.
            materialTextView.setTextColor(ContentExtensionsKt.resolveColor(AppContainer.getContainer(), colors.keyPath("background"), ThemeColors.Companion.getDefaultColors().text.tertiary));

            MaterialTextView materialTextView3 = (MaterialTextView)badgeViewHolder.binding.title;
            Typeface typeface2 = materialTextView3.getTypeface();
            materialTextView3.setTypeface(typeface2, 0);
        }
        // The else branch clears the image explicitly, so a recycled holder never shows an earlier
        // badge's image.
        if (badgeViewData.image != null) {
            ((ImageView)badgeViewHolder.binding.image).setImageDrawable(badgeViewData.image);
        }
        else {
            ((ImageView)badgeViewHolder.binding.image).setImageDrawable(null);
        }
        ((MaterialTextView)badgeViewHolder.binding.title).setText(badgeViewData.name);
        // The listener is rebuilt on each bind so that it refers to this position's badge, not the
        // one the holder showed before.
        badgeViewHolder.itemView.setOnClickListener(new ActivityClickListener(this, badgeViewData));
    }
}
