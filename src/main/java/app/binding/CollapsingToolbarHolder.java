/*
 * Holds a root and a toolbar, both CoordinatorCollapsingToolbarLayout, plus a RecyclerView, so
 * callers reach the three views through one ViewBinding whose getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class CollapsingToolbarHolder implements ViewBinding {

    public final CoordinatorCollapsingToolbarLayout root;
    /**
     * getRoot returns root, never this field.
     */
    public final CoordinatorCollapsingToolbarLayout toolbar;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return this.root;
    }

    public CollapsingToolbarHolder(CoordinatorCollapsingToolbarLayout root, CoordinatorCollapsingToolbarLayout toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
