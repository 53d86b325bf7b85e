/*
 * Holds a title and a subtitle MaterialTextView plus the root view containing them; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding implements ViewBinding {
    public final View root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public TitleSubtitleBinding(View view, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.root = view;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
