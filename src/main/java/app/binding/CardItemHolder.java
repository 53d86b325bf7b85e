/*
 * Holds a card view with its image and title so the card's root view can be handed out through the
 * ViewBinding interface.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardItemHolder implements ViewBinding {
    public final Object card;
    public final int type;
    public final Object image;
    public final Object title;

    @Override
    public View getRoot() {
        // The only constructor sets type to 2, so the default branch runs, and every branch
        // returns card as a View anyway.
        switch (this.type) {
            case 0:
                return (View) this.card;
            case 1:
                return (View) this.card;
            default:
                return (MaterialCardView) this.card;
        }
    }

    public CardItemHolder(MaterialCardView card, ImageView image, MaterialTextView title) {
        this.type = 2;
        this.card = card;
        this.image = image;
        this.title = title;
    }
}
