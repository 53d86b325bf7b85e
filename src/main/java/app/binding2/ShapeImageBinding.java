/*
 * Holds a ShapeableImageView together with the root view that contains it, and getRoot returns
 * that root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding implements ViewBinding {
    public final ShapeableImageView image;
    public final View root;

    public ShapeImageBinding(View view, ShapeableImageView shapeableImageView) {
        this.root = view;
        this.image = shapeableImageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
