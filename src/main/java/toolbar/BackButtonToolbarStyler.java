/*
 * Styles a CustomBackButtonToolbar for a fragment: colours, elevation, a tinted back icon that
 * presses back on the activity, and a close menu item that navigates the fragment back. Whether
 * the back icon and close item stay is decided once, at construction, from the fragment's flags.
 * apply() installs both and then removes or hides the ones not allowed. The toolbar is made
 * visible only when at least one remains; otherwise its visibility is left as it was.
 */
package toolbar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

import app.maps2.AppContainer;
import app.theme.TopBarColors;
import app.ui.fragment.FragmentUtils;
import app.ui.navigation.ClickForwarder;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.tournamentofroses.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.Objects;

public final class BackButtonToolbarStyler implements ToolbarStyle {

    public final boolean canClose;
    public final boolean canNavigateBack;
    public final Fragment fragment;
    public final CustomBackButtonToolbar toolbar;
    public final TopBarColors topBarColor;
    public final String title;

    @Override
    public void apply() {
        CustomBackButtonToolbar customBackButtonToolbar = this.toolbar;
        TopBarColors topBarColors = this.topBarColor;
        BackClickListener backClickListener = new BackClickListener(this.fragment.getActivity());
        // menu item ids paired with their click handlers
        Iterable menuActions = CollectionsKt.listOf(new Pair<>(R.id.close_button_menu_item, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                FragmentUtils.navigateBack(BackButtonToolbarStyler.this.fragment);
                return true;
            }
        }));
        String titleText = this.title;
        Objects.requireNonNull(customBackButtonToolbar);
        Intrinsics.checkNotNullParameter(topBarColors, "topBarColor");
        // A null drawable skips tinting but is still passed to setNavigationIcon, which then
        // clears the icon.
        Drawable backIcon = AppCompatResources.getDrawable(customBackButtonToolbar.getContext(), R.drawable.ic_back);
        // Multiplies 4 by the screen density and truncates: density 2 gives 8, density 3 gives 12,
        // density 0.75 gives 3.
        customBackButtonToolbar.setElevation((int) (4 * Resources.getSystem().getDisplayMetrics().density));
        customBackButtonToolbar.setTitleTextColor(topBarColors.getTextColor());
        customBackButtonToolbar.setBackgroundColor(topBarColors.getBackgroundColor());
        if (backIcon != null) {
            backIcon.setTint(topBarColors.getIconColor());
        }
        if (titleText != null) {
            customBackButtonToolbar.setTitle(titleText);
        }
        customBackButtonToolbar.setNavigationIcon(backIcon);
        // Back clicks reach BackClickListener, which calls onBackPressed on the fragment's
        // activity as it was when apply() ran, or does nothing if the fragment had none.
        customBackButtonToolbar.setNavigationOnClickListener(new ClickForwarder(backClickListener, 2));
        // The menu is inflated before the loop because each id is looked up in it; an id with no
        // matching item is skipped.
        customBackButtonToolbar.inflateMenu(R.menu.close_navigation_menu);
        for (Pair action : (Iterable<Pair>) menuActions) {
            MenuItem menuItem = customBackButtonToolbar.getMenu().findItem(((Number) action.getFirst()).intValue());
            if (menuItem != null) {
                menuItem.getIcon().setTint(topBarColors.getIconColor());
                menuItem.setOnMenuItemClickListener(item -> ((Toolbar.OnMenuItemClickListener) action.getSecond()).onMenuItemClick(item));
            }
        }
        // This runs after the icon and listener were installed, so clearing the icon here removes
        // the visible back control while the listener stays set.
        if (!this.canNavigateBack) {
            this.toolbar.setNavigationIcon(null);
        }
        // The item is hidden rather than removed, so it keeps its tint and click handler if it is
        // shown later.
        if (!this.canClose) {
            MenuItem closeItem = this.toolbar.getMenu().findItem(R.id.close_button_menu_item);
            if (closeItem != null) {
                closeItem.setVisible(false);
            }
        }
        if (this.canNavigateBack || this.canClose) {
            this.toolbar.setVisibility(0);
        }
    }

    /** Styles the toolbar for the fragment with the top bar colours, keeping the toolbar's title. */
    public BackButtonToolbarStyler(Fragment fragment, CustomBackButtonToolbar customBackButtonToolbar, TopBarColors topBarColors) {
        this(fragment, customBackButtonToolbar, topBarColors, null, 0);
    }

    /**
     * Both flags are read from the fragment once here, so a later change needs a new styler before
     * apply() reflects it; a null toolbar is accepted but makes apply() throw
     * NullPointerException.
     */
    public BackButtonToolbarStyler(Fragment fragment, CustomBackButtonToolbar customBackButtonToolbar, TopBarColors topBarColors, String title, int mask) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(topBarColors, "topBarColor");
        this.fragment = fragment;
        this.toolbar = customBackButtonToolbar;
        this.topBarColor = topBarColors;
        this.title = null;
        this.canNavigateBack = FragmentUtils.isBackButtonEnabled(fragment);
        this.canClose = FragmentUtils.isSearchButtonEnabled(fragment);
    }
}
