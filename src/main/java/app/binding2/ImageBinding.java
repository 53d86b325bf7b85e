/*
 * Holds an IKImageView together with the root view that contains it; getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.component.IKImageView;

public final class ImageBinding implements ViewBinding {
    public final IKImageView image;
    public final View root;

    public ImageBinding(View view, IKImageView iKImageView) {
        this.root = view;
        this.image = iKImageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
