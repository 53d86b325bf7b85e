/*
 * Click listener that forwards each click to a wrapped listener, with an integer kind choosing the
 * branch. Every branch checks that the wrapped listener is non-null and then calls it with the
 * same view. Only kinds other than 0 and 1 also touch NavigationToolbar first.
 */
package app.ui.navigation;

import android.view.View;

import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;

import kotlin.jvm.internal.Intrinsics;

public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;

    /**
     * kind is not range-checked: 0 and 1 behave the same, and any other value takes the default
     * branch.
     */
    public ClickForwarder(View.OnClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The default branch reads a static field to force class initialization.
        switch (this.kind) {
            case 0: {
                View.OnClickListener listener = this.listener;
                // A forwarder built with a null listener fails here, so the error shows up on the
                // first click rather than at construction.
                Intrinsics.checkNotNullParameter(listener, "$onClick");
                listener.onClick(view);
                return;
            }
            case 1: {
                View.OnClickListener listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$onClick");
                listener.onClick(view);
                return;
            }
            default: {
                View.OnClickListener listener = this.listener;
                int classInit = NavigationToolbar.CLASS_INIT;
                Intrinsics.checkNotNullParameter(listener, "$onClickListener");
                listener.onClick(view);
                return;
            }
        }
    }
}
