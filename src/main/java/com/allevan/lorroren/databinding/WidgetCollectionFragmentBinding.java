/*
 * Inflates or wraps the widget collection screen's layout and keeps direct references to its root
 * and four child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which looks each child up by id in a fixed order and builds an instance only when all
 * four are found. The private constructor is reached only from bind, so every field of a built
 * instance is non-null.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.tournamentofroses.R;

/**
 * View binding of res/layout/widget_collection_fragment.xml (the widget collection screen): the
 * toolbar used without a header, the widget list, and the floating back and close buttons used
 * over a header.
 */
public final class WidgetCollectionFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CustomBackButtonToolbar backCloseButtonToolbar;
    public final RecyclerView widgetCollectionRecyclerView;
    public final NavigateBackButton navigateBackButton;
    public final NavigateCloseButton navigateCloseButton;

    private WidgetCollectionFragmentBinding(FrameLayout rootView, CustomBackButtonToolbar backCloseButtonToolbar,
            RecyclerView widgetCollectionRecyclerView, NavigateBackButton navigateBackButton,
            NavigateCloseButton navigateCloseButton) {
        this.rootView = rootView;
        this.backCloseButtonToolbar = backCloseButtonToolbar;
        this.widgetCollectionRecyclerView = widgetCollectionRecyclerView;
        this.navigateBackButton = navigateBackButton;
        this.navigateCloseButton = navigateCloseButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the XML root's layout params are not resolved against any
     * container and nothing is attached.
     */
    public static WidgetCollectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetCollectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root itself when asked, so the parent only
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.widget_collection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    public static WidgetCollectionFragmentBinding bind(View rootView) {
        // The id is reassigned before each lookup so the exception names the one that failed. For
        // example, if the toolbar is found but the recycler view is not, the message names
        // widgetCollectionRecyclerView.
        int id = R.id.backCloseButtonToolbar;
        CustomBackButtonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.widgetCollectionRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.navigateBackButton;
                NavigateBackButton backButton = ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = R.id.navigateCloseButton;
                    NavigateCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        // The cast expects the layout's root to be a FrameLayout; any other root
                        // type fails here with a ClassCastException.
                        return new WidgetCollectionFragmentBinding((FrameLayout) rootView, toolbar, recyclerView, backButton, closeButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
