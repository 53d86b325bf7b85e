/*
 * Holds the LinearLayout root of a layout that hosts a FragmentContainerView; only the root is
 * kept and returned by getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final LinearLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public FragmentContainerBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        this.root = linearLayout;
    }
}
