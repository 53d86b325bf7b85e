/*
 * Holds the ConstraintLayout root of an image layout and its ImageView. The constructor also
 * accepts the layout's guidelines and progress bar, but the binding exposes only the root and the
 * image.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ImageLayoutBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    public ImageLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, Guideline guideline, ProgressBar progressBar, Guideline guideline2) {
        this.root = constraintLayout;
        this.image = imageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
