/*
 * Holds a card layout's root view, its MaterialCardView and the IKImageView inside it; getRoot
 * returns the root view.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.allevan.lorroren.component.IKImageView;

public final class CardBinding implements ViewBinding {
    public final MaterialCardView card;
    public final IKImageView image;
    public final View root;

    public CardBinding(View view, MaterialCardView materialCardView, IKImageView iKImageView) {
        this.root = view;
        this.card = materialCardView;
        this.image = iKImageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
