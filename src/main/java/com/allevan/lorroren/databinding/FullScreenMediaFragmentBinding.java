/*
 * Inflates or binds the full-screen media layout and exposes its root and three required views as
 * public final fields. bind checks the views in a fixed order and throws on the first one the
 * layout lacks.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.lorroren.fullscreenmedia.ui.TouchImageView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.tournamentofroses.R;

/**
 * View binding of res/layout/full_screen_media_fragment.xml (the full-screen image): the zoomable
 * image and the floating back and close buttons.
 */
public final class FullScreenMediaFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TouchImageView imageFullScreen;
    public final NavigateBackButton navigateBackButton;
    public final NavigateCloseButton navigateCloseButton;

    private FullScreenMediaFragmentBinding(ConstraintLayout rootView, TouchImageView imageFullScreen,
            NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton) {
        this.rootView = rootView;
        this.imageFullScreen = imageFullScreen;
        this.navigateBackButton = navigateBackButton;
        this.navigateCloseButton = navigateCloseButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FullScreenMediaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached, so bind sees the layout's own root. With attachToParent
     * true the parent must not be null, because addView is called on it directly.
     */
    public static FullScreenMediaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.full_screen_media_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    public static FullScreenMediaFragmentBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the missing
        // view's id and the exception can name it.
        int id = R.id.imageFullScreen;
        TouchImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.navigateBackButton;
            NavigateBackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.navigateCloseButton;
                NavigateCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    // The root is cast to ConstraintLayout only after all three views are found,
                    // so a root of another type throws ClassCastException here rather than the
                    // NullPointerException below.
                    return new FullScreenMediaFragmentBinding((ConstraintLayout) rootView, image, backButton, closeButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
