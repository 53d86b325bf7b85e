/*
 * Runnable that calls showAtLocation on the owner's v_3, anchored at g.u with top and
 * full-horizontal gravity at offset 0,0, then calls L. If Y returns true, it fades g.u from alpha
 * 0 to 1 with a listener. If not, it sets full alpha and visibility at once.
 */
package d;

import android.view.Gravity;
import android.view.View;

public class i_2 implements Runnable {
    public final f_2 g;

    public i_2(final f_2 owner) {
        this.g = owner;
    }

    @Override
    public void run() {
        g.v_3.showAtLocation(g.u, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        g.L();
        if (g.Y()) {
            // Fade the content in; it is made visible when the animation starts.
            g.u.setAlpha(0f);
            // The animator from f0.l_2.b is kept in g.x_3 so that the end callback can detach the
            // listener and clear it.
            g.x_3 = f0.l_2.b(g.u);
            g.x_3.a(1f);
            f0.p_2 animator = g.x_3;
            f0.r_2 listener =
                    new f0.r_2() {
                        @Override
                        public void c(View view) {
                            i_2.this.g.u.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void b(View view) {
                            // At the end of the animation, alpha is forced to 1, and then x_3 is
                            // detached from this listener and set to null.
                            i_2.this.g.u.setAlpha(1f);
                            i_2.this.g.x_3.d(null);
                            i_2.this.g.x_3 = null;
                        }
                    };
            // animator.a is a reference whose get() can return null. In that case no listener is
            // attached, so the visibility change in c is never made.
            View target = animator.a.get();
            if (target != null) {
                animator.e(target, listener);
            }
        } else {
            // Without animation, the same end state is applied directly: full alpha and VISIBLE.
            g.u.setAlpha(1f);
            g.u.setVisibility(View.VISIBLE);
        }
    }
}
