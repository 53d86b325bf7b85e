/*
 * Holds a MaterialButton together with the root view that contains it; getRoot returns that root.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final View root;

    public ButtonBinding(View view, MaterialButton materialButton) {
        this.root = view;
        this.button = materialButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
