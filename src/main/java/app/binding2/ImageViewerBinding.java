/*
 * Holds the views of a full-screen image viewer: a ConstraintLayout root, a TouchImageView and
 * both a back and a close navigation button. Callers reach each control through its field, while
 * getRoot returns the layout holding them all.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.fullscreenmedia.ui.TouchImageView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;

public final class ImageViewerBinding implements ViewBinding {
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final TouchImageView image;
    public final ConstraintLayout root;

    public ImageViewerBinding(ConstraintLayout constraintLayout, TouchImageView touchImageView, NavigateBackButton navigateBackButton, NavigateCloseButton navigateCloseButton) {
        this.root = constraintLayout;
        this.image = touchImageView;
        this.backButton = navigateBackButton;
        this.closeButton = navigateCloseButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
