package d;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Shows the owner's popup pinned to the top at full width, then either fades its content in or
 * shows it at once.
 */
public class i_2 implements Runnable {
    public final AppCompatDelegateImpl g;

    public i_2(final AppCompatDelegateImpl owner) {
        this.g = owner;
    }

    @Override
    public void run() {
        g.mActionModePopup.showAtLocation(g.mActionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        g.endOnGoingFadeAnimation();
        if (g.shouldAnimateActionModeView()) {
            // Fade the content in; it is made visible when the animation starts.
            g.mActionModeView.setAlpha(0f);
            g.mFadeAnim = ViewCompat.animate(g.mActionModeView);
            g.mFadeAnim.alpha(1f);
            ViewPropertyAnimatorCompat animator = g.mFadeAnim;
            ViewPropertyAnimatorListenerAdapter listener =
                    new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            i_2.this.g.mActionModeView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            i_2.this.g.mActionModeView.setAlpha(1f);
                            i_2.this.g.mFadeAnim.setListener(null);
                            i_2.this.g.mFadeAnim = null;
                        }
                    };
            View target = animator.mView.get();
            // The animator holds its view weakly. If the view is gone, no listener is attached.
            if (target != null) {
                animator.setListenerInternal(target, listener);
            }
        } else {
            // With no animation, the content is shown immediately at full opacity.
            g.mActionModeView.setAlpha(1f);
            g.mActionModeView.setVisibility(View.VISIBLE);
        }
    }
}
