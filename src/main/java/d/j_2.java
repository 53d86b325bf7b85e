package d;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.WeakHashMap;

/**
 * On start, makes the view visible and announces a window state change. On end, resets alpha and
 * drops the animator.
 */
public class j_2 extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImpl a;

    public j_2(final AppCompatDelegateImpl owner) {
        this.a = owner;
    }

    @Override
    public void onAnimationStart(final View view) {
        a.mActionModeView.setVisibility(View.VISIBLE);
        a.mActionModeView.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // The parent is used only if it is a View.
        if (a.mActionModeView.getParent() instanceof View) {
            // Ask the parent to dispatch its window insets again.
            View rootView = (View) a.mActionModeView.getParent();
            WeakHashMap<View, ViewPropertyAnimatorCompat> viewAnimators = ViewCompat.sViewPropertyAnimatorMap;
            rootView.requestApplyInsets();
        }
    }

    @Override
    public void onAnimationEnd(final View view) {
        a.mActionModeView.setAlpha(1f);
        // Detaching the listener and nulling mFadeAnim lets the next animation create a new animator.
        a.mFadeAnim.setListener(null);
        a.mFadeAnim = null;
    }
}
