/*
 * Animation listener for the owner's view u. c makes u visible, sends a window-state-changed
 * accessibility event and, when the parent is a View, asks that parent to apply insets again. b
 * restores full alpha, detaches the listener from the owner's animator x_3 and sets x_3 to null.
 */
package d;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.WeakHashMap;

public class j_2 extends f0.r_2 {
    public final f_2 a;

    public j_2(final f_2 owner) {
        this.a = owner;
    }

    @Override
    public void c(final View view) {
        a.u.setVisibility(View.VISIBLE);
        a.u.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // getParent can return a non-View ViewParent, such as the root of the view hierarchy. In
        // that case the insets request is skipped.
        if (a.u.getParent() instanceof View) {
            // Ask the parent to dispatch its window insets again.
            View rootView = (View) a.u.getParent();
            WeakHashMap<View, f0.p_2> viewAnimators = f0.l_2.a;
            rootView.requestApplyInsets();
        }
    }

    @Override
    public void b(final View view) {
        a.u.setAlpha(1f);
        a.x_3.d(null);
        a.x_3 = null;
    }
}
