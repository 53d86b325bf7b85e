/*
 * Holds a collapsing toolbar hierarchy: an AppBarLayout, a CollapsingToolbarLayout and a
 * MaterialToolbar. The static inflate method builds it from the collapsing_toolbar layout and
 * checks both inner views. The appBar field is the root returned by getRoot, and secondAppBar may
 * refer to the same object.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppBarLayout secondAppBar;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(AppBarLayout appBarLayout, AppBarLayout appBarLayout2, CollapsingToolbarLayout collapsingToolbarLayout, MaterialToolbar materialToolbar) {
        this.appBar = appBarLayout;
        this.secondAppBar = appBarLayout2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public View getRoot() {
        // The app bar itself is the root, so attaching or removing it moves the whole toolbar
        // hierarchy.
        return this.appBar;
    }

    /**
     * Inflates R.layout.collapsing_toolbar (an AppBarLayout, its CollapsingToolbarLayout and
     * MaterialToolbar; the app bar serves as both bars), attached to the parent or not.
     */
    public static ToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root stays the inflated view, then adds it by hand
        // only when asked. Attaching here would make inflate return the parent, and the cast to
        // AppBarLayout below would fail.
        View view = inflater.inflate(com.allevan.tournamentofroses.R.layout.collapsing_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AppBarLayout appBar = (AppBarLayout) view;
        CollapsingToolbarLayout collapsingToolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, com.allevan.tournamentofroses.R.id.collapsing_toolbar);
        MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, com.allevan.tournamentofroses.R.id.collapsing_toolbar_content);
        if (collapsingToolbar == null || toolbar == null) {
            // When both views are absent, only collapsing_toolbar is reported, because it is
            // checked first.
            int missing = collapsingToolbar == null ? com.allevan.tournamentofroses.R.id.collapsing_toolbar : com.allevan.tournamentofroses.R.id.collapsing_toolbar_content;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // The same AppBarLayout is passed twice, so appBar and secondAppBar refer to one object.
        return new ToolbarBinding(appBar, appBar, collapsingToolbar, toolbar);
    }
}
