/*
 * Holds the views of a screen with bottom navigation: a RelativeLayout root, a
 * BottomNavigationView and the FragmentContainerView where screens are shown.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout root;

    /**
     * Only stores references, without inflating or checking anything, so callers must pass views
     * that already exist in the hierarchy.
     */
    public BottomNavBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        this.root = relativeLayout;
        this.bottomNav = bottomNavigationView;
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
