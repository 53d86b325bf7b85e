/*
 * Deferred builder that inflates the collapsing-toolbar layout with the inflater held by the given
 * layout. It looks up the collapsing container and the toolbar, then wraps them with the root app
 * bar in a binding. If a child is missing, it throws a NullPointerException naming the absent ID.
 */
package app.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import common.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;

import app.binding2.ToolbarBinding;

import collection.util.Lambda;

/**
 * Inflates the collapsing toolbar layout and binds its views.
 */
public final class CollapsingToolbarBinding extends Lambda implements functions.Callback {
    public final CoordinatorCollapsingToolbarLayout layout;
    @Override
    public final Object compute() {
        LayoutInflater layoutInflaterOrClone = layout.layoutInflater;
        // Inflated without a parent and not attached, so the root stays detached; the cast assumes
        // the layout's root is an AppBarLayout.
        View view = layoutInflaterOrClone.inflate(com.allevan.tournamentofroses.R.layout.collapsing_toolbar, null, false);
        AppBarLayout appBarLayout = (AppBarLayout)view;
        // x always holds the ID being searched for, so the error below names the first one not
        // found. For example, if the container is found but the toolbar is not, the message names
        // the content ID.
        int x = com.allevan.tournamentofroses.R.id.collapsing_toolbar;
        View vw = ViewFinder.findChildView(view, com.allevan.tournamentofroses.R.id.collapsing_toolbar);
        if (vw != null) {
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)vw;
            x = com.allevan.tournamentofroses.R.id.collapsing_toolbar_content;
            vw = ViewFinder.findChildView(view, x);
            if (vw != null) {
                MaterialToolbar materialToolbar = (MaterialToolbar)vw;
                // The app bar is passed twice, once as the binding's root view and once as its app
                // bar.
                ToolbarBinding toolbarBinding = new ToolbarBinding(
                        appBarLayout,
                        appBarLayout,
                        collapsingToolbarLayout,
                        materialToolbar);
                return toolbarBinding;
            }
        }
        Resources resources = view.getResources();
        String str = resources.getResourceName(x);
        str = "Missing required view with ID: " + str;
        NullPointerException npe = new NullPointerException(str);
        throw npe;
    }

    public CollapsingToolbarBinding(CoordinatorCollapsingToolbarLayout layout) {
        super(0);
        this.layout = layout;
    }

}
