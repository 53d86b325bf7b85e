/*
 * Stores one of three data objects together with a kind tag set by the matching constructor.
 * getFragment then builds the fragment for that data: kind 0 gives full-screen media, 1 gives a
 * web view, and 2 gives a widget collection.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.fullscreenmedia.data.FullScreenMediaData;
import com.allevan.lorroren.webview.data.WebViewData;
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment;

import app.navigation.redirect.FragmentHolder;

import webview.WebViewFragment;

public final class FragmentFactory implements FragmentHolder.FragmentSource {
    
    public final Object data;
    public final int    kind;
    
    public FragmentFactory(FullScreenMediaData data) {
        this.kind = 0;
        this.data = data;
    }
    
    public FragmentFactory(WebViewData webViewData) {
        this.kind = 1;
        this.data = webViewData;
    }
    
    public FragmentFactory(WidgetCollectionFragment.WidgetCollectionListData data) {
        this.kind = 2;
        this.data = data;
    }
    
    /**
     * Every call builds a new fragment instance from the same data object.
     */
    @Override
    public Fragment getFragment() {
        switch (this.kind) {
            case 0:
                Object args = this.data;
                return new FullScreenMediaFragment((FullScreenMediaData) args);
            case 1:
                return new WebViewFragment((WebViewData) this.data);
        }
        // Only the third constructor sets kind 2, so the cast matches the stored data.
        return new WidgetCollectionFragment((WidgetCollectionFragment.WidgetCollectionListData) this.data);
    }
}
