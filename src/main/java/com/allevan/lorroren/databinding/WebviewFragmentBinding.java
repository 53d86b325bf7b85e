/*
 * Inflates or binds the web view screen's layout and exposes its root, toolbar, progress indicator
 * and web view as public final fields. bind looks the three children up in a fixed order and
 * throws on the first one that is missing.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.tournamentofroses.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of res/layout/webview_fragment.xml (the in-app web view screen): the toolbar, the
 * page's load progress and the web view.
 */
public final class WebviewFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CustomBackButtonToolbar simpleToolbar;
    public final LinearProgressIndicator progressIndicator;
    public final WebView webview;

    private WebviewFragmentBinding(LinearLayout rootView, CustomBackButtonToolbar simpleToolbar,
            LinearProgressIndicator progressIndicator, WebView webview) {
        this.rootView = rootView;
        this.simpleToolbar = simpleToolbar;
        this.progressIndicator = progressIndicator;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebviewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without a parent attachment so that bind receives it directly;
     * attaching with a null parent throws a NullPointerException from addView.
     */
    public static WebviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    public static WebviewFragmentBinding bind(View rootView) {
        // Lookups go toolbar, then progress indicator, then web view, and each one reassigns id
        // first, so the thrown message names the first view that was not found.
        int id = R.id.simpleToolbar;
        CustomBackButtonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.progressIndicator;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.webview;
                WebView webview = ViewBindings.findChildViewById(rootView, id);
                if (webview != null) {
                    // The cast requires a LinearLayout root and runs only once all three views are
                    // present.
                    return new WebviewFragmentBinding((LinearLayout) rootView, toolbar, progress, webview);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
