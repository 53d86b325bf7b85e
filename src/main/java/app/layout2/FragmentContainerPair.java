/*
 * A view binding holding two fragment containers; getRoot returns only the primary one, so the
 * secondary is reached only through its own field.
 */
package app.layout2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerPair implements ViewBinding {
    public final FragmentContainerView primaryContainer;

    public final FragmentContainerView secondaryContainer;

    @Override
    public View getRoot() {
        return primaryContainer;
    }

    public FragmentContainerPair(
            FragmentContainerView primaryContainer, FragmentContainerView secondaryContainer) {
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
    }
}
