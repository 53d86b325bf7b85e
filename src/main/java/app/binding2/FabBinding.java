/*
 * Holds a floating action button along with the view group it was inflated into. The static
 * inflate method adds the navigate_fab_button layout to the parent, looks up the button by ID and
 * fails if it cannot find it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allevan.tournamentofroses.R;

import androidx.viewbinding.ViewBindings;

public final class FabBinding implements ViewBinding {
    public final FloatingActionButton fab;
    public final View root;

    public FabBinding(View view, FloatingActionButton floatingActionButton) {
        this.root = view;
        this.fab = floatingActionButton;
    }

    public static FabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a non-null parent, this two-argument inflate attaches the layout to the parent. The
        // button is therefore searched among the parent's children, and the parent becomes the
        // binding's root.
        layoutInflater.inflate(R.layout.navigate_fab_button, viewGroup);
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(viewGroup, R.id.navigate_fab);
        if (floatingActionButton != null) {
            return new FabBinding(viewGroup, floatingActionButton);
        }
        // If no view with the navigate_fab ID is found, the error names the resource so the broken
        // layout is easy to spot.
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(R.id.navigate_fab)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
