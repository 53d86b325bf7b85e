package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * getRoot returns the first AppBarLayout. secondAppBar is a separate bar, not the root.
 */
public final class ToolbarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppBarLayout secondAppBar;
    public final MaterialToolbar toolbar;

    /**
     * The argument order differs from the field order: both app bars come first, then the
     * collapsing layout, then the toolbar.
     */
    public ToolbarBinding(AppBarLayout appBarLayout, AppBarLayout appBarLayout2, CollapsingToolbarLayout collapsingToolbarLayout, MaterialToolbar materialToolbar) {
        this.appBar = appBarLayout;
        this.secondAppBar = appBarLayout2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public View getRoot() {
        return this.appBar;
    }
}
