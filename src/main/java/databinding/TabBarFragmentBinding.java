/*
 * Holds typed references to the tab bar layout's views. inflate builds the layout and passes its
 * root to bind. bind looks up the bottom navigation view and the fragment container by id, and the
 * private constructor stores them with the root. getRoot returns that root as a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.tournamentofroses.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of res/layout/tab_bar_fragment.xml (the tab bar): the bottom navigation bar and the
 * container of the selected tab's feature.
 */
public final class TabBarFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView tabbarBnv;
    public final FrameLayout tabbarFragmentContainer;

    private TabBarFragmentBinding(LinearLayout rootView, BottomNavigationView tabbarBnv, FrameLayout tabbarFragmentContainer) {
        this.rootView = rootView;
        this.tabbarBnv = tabbarBnv;
        this.tabbarFragmentContainer = tabbarFragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabBarFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and adds the root afterwards, so bind gets the layout's own root.
     * Passing attachToParent true with a null parent fails at addView.
     */
    public static TabBarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_bar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    public static TabBarFragmentBinding bind(View rootView) {
        // The navigation view is checked first, so if both views are missing, the message names
        // only R.id.tabbar_bnv.
        BottomNavigationView tabbarBnv = ViewBindings.findChildViewById(rootView, R.id.tabbar_bnv);
        if (tabbarBnv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabbar_bnv));
        }
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.tabbar_fragment_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabbar_fragment_container));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new TabBarFragmentBinding((LinearLayout) rootView, tabbarBnv, container);
    }
}
