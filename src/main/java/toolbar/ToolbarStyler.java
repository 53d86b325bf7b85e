/*
 * Styles a fragment's top navigation in one of two layouts chosen by the constructor: a collapsing
 * toolbar layout with an optional title, or a pair of floating back and close buttons. The
 * toolbarLayout and title fields hold different view types per mode, and apply() casts them by
 * mode, so mode and the constructor that set it must agree. Back and close availability is read
 * from the fragment once at construction. apply() colours every control from the same TopBarColors
 * and attaches click listeners built around this styler or, for the floating back button, the
 * activity's back press.
 */
package toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.fragment.app.p_2;

import app.theme.TopBarColors;
import app.ui.click.StylerClickListener;
import app.ui.fragment.FragmentUtils;
import app.ui.navigation.ClickForwarder;
import app.ui.navigation.ToolbarClickListener;

import collection.util.Checks;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.tournamentofroses.R;

import compat.ContextHelper;

import java.util.Objects;

public final class ToolbarStyler implements ToolbarStyle {

    public final boolean canClose;
    public final boolean canNavigateBack;
    public final p_2 fragment;
    /**
     * In mode 0 a String title or null; in mode 1 the NavigateCloseButton.
     */
    public final Object title;
    /**
     * In mode 0 the CoordinatorCollapsingToolbarLayout; in mode 1 the NavigateBackButton.
     */
    public final Object toolbarLayout;
    public final TopBarColors topBarColor;
    // 0: collapsing toolbar layout, 1: floating back and close buttons
    public int mode;

    @Override
    public void apply() {
        // Any mode other than 0 takes the floating-button path.
        switch (this.mode) {
            case 0:
                ((CoordinatorCollapsingToolbarLayout) this.toolbarLayout).getCollapsingToolbarBinding().appBarLayout.setBackgroundColor(this.topBarColor.getBackgroundColor());
                CollapsingToolbarLayout collapsingToolbarLayout = ((CoordinatorCollapsingToolbarLayout) this.toolbarLayout).getCollapsingToolbarBinding().collapsingToolbar;
                String text = (String) this.title;
                if (text != null) {
                    collapsingToolbarLayout.setTitle(text);
                }
                // The scrim takes the same background colour as the app bar, so the collapsed bar
                // matches the expanded one; both title states use the text colour.
                collapsingToolbarLayout.setContentScrimColor(this.topBarColor.getBackgroundColor());
                collapsingToolbarLayout.setCollapsedTitleTextColor(this.topBarColor.getTextColor());
                collapsingToolbarLayout.setExpandedTitleColor(this.topBarColor.getTextColor());
                MaterialToolbar materialToolbar = ((CoordinatorCollapsingToolbarLayout) this.toolbarLayout).getCollapsingToolbarBinding().toolbar;
                // Without back navigation no icon or listener is set, so the toolbar keeps
                // whatever navigation icon it already had.
                if (this.canNavigateBack) {
                    Drawable drawable;
                    Context context = materialToolbar.getContext();
                    Object lock = ContextHelper.LOCK;
                    Drawable backIcon = context.getDrawable(R.drawable.ic_back);
                    if (backIcon != null) {
                        backIcon.setTint(this.topBarColor.getIconColor());
                        drawable = backIcon;
                    } else {
                        // A missing drawable leaves the navigation icon null and skips tinting.
                        drawable = null;
                    }
                    materialToolbar.setNavigationIcon(drawable);
                    materialToolbar.setNavigationOnClickListener(new StylerClickListener(this));
                }
                if (this.canClose) {
                    // The close item exists only after this inflate, so when close is not allowed
                    // the menu has no close item at all.
                    materialToolbar.inflateMenu(R.menu.close_navigation_menu);
                    MenuItem closeItem = materialToolbar.getMenu().findItem(R.id.close_button_menu_item);
                    if (closeItem != null) {
                        closeItem.getIcon().setTint(this.topBarColor.getIconColor());
                        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, keeping the item on the bar instead
                        // of in the overflow menu.
                        closeItem.setShowAsAction(2);
                        closeItem.setOnMenuItemClickListener(new ToolbarClickListener(this));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Both buttons always get a description, icon, colours and click handler; the
                // flags below only decide visibility.
                NavigateBackButton backButton = (NavigateBackButton) this.toolbarLayout;
                TopBarColors backColors = this.topBarColor;
                BackClickListener backClickListener = new BackClickListener(this.fragment.s());
                // A null back or close button passes the constructor but fails here with
                // NullPointerException.
                Objects.requireNonNull(backButton);
                Checks.checkParameterNotNull(backColors, "buttonColor");
                FloatingActionButton backFab = backButton.binding.button;
                backFab.setContentDescription(backFab.getResources().getString(R.string.back));
                backFab.setImageResource(R.drawable.ic_back);
                // A single-colour ColorStateList tints the button background the same in every
                // state.
                backFab.setBackgroundTintList(ColorStateList.valueOf(backColors.getBackgroundColor()));
                backFab.setColorFilter(backColors.getIconColor());
                // Back clicks reach BackClickListener, so they press back on the activity it was
                // given, or do nothing without one.
                backFab.setOnClickListener(new ClickForwarder(backClickListener, 0));
                NavigateCloseButton closeButton = (NavigateCloseButton) this.title;
                TopBarColors closeColors = this.topBarColor;
                StylerClickListener closeClickListener = new StylerClickListener(this, null);
                Objects.requireNonNull(closeButton);
                Checks.checkParameterNotNull(closeColors, "buttonColor");
                FloatingActionButton closeFab = closeButton.binding.button;
                closeFab.setContentDescription(closeFab.getResources().getString(R.string.close));
                closeFab.setImageResource(R.drawable.ic_close);
                closeFab.setBackgroundTintList(ColorStateList.valueOf(closeColors.getBackgroundColor()));
                closeFab.setColorFilter(closeColors.getIconColor());
                closeFab.setOnClickListener(new ClickForwarder(closeClickListener, 1));
                // Buttons are only ever made visible here, never hidden, so a disabled control
                // keeps the visibility its layout gave it.
                if (this.canNavigateBack) {
                    ((NavigateBackButton) this.toolbarLayout).setVisibility(0);
                }
                if (this.canClose) {
                    ((NavigateCloseButton) this.title).setVisibility(0);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0; when the title is null, apply() leaves the collapsing layout's current title in
     * place.
     */
    public ToolbarStyler(p_2 fragment, CoordinatorCollapsingToolbarLayout coordinatorCollapsingToolbarLayout, TopBarColors topBarColors, String title) {
        this.mode = 0;
        Checks.checkParameterNotNull(fragment, "fragment");
        Checks.checkParameterNotNull(coordinatorCollapsingToolbarLayout, "toolbarLayout");
        Checks.checkParameterNotNull(topBarColors, "topBarColor");
        this.fragment = fragment;
        this.toolbarLayout = coordinatorCollapsingToolbarLayout;
        this.topBarColor = topBarColors;
        this.title = title;
        this.canNavigateBack = FragmentUtils.isBackButtonEnabled(this.fragment);
        this.canClose = FragmentUtils.isSearchButtonEnabled(this.fragment);
    }

    /**
     * Delegates with a null title, so apply() leaves the collapsing layout's title as it was.
     */
    public ToolbarStyler(p_2 fragment, CoordinatorCollapsingToolbarLayout coordinatorCollapsingToolbarLayout, TopBarColors topBarColors, String title, int mask) {
        this(fragment, coordinatorCollapsingToolbarLayout, topBarColors, (String) null);
    }

    /**
     * Mode 1: the close button is stored in title and the back button in toolbarLayout, and
     * neither is checked here.
     */
    public ToolbarStyler(p_2 fragment, NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton, TopBarColors topBarColors) {
        this.mode = 1;
        Checks.checkParameterNotNull(fragment, "fragment");
        Checks.checkParameterNotNull(topBarColors, "topBarColor");
        this.fragment = fragment;
        this.toolbarLayout = navigateBackButton;
        this.title = navigateCloseButton;
        this.topBarColor = topBarColors;
        this.canNavigateBack = FragmentUtils.isBackButtonEnabled(this.fragment);
        this.canClose = FragmentUtils.isSearchButtonEnabled(this.fragment);
    }
}
