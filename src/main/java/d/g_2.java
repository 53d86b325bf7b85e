/*
 * Implements f0.j_2. For each insets object, it compares insets.e() with the value returned by the
 * owner's a0. When they are equal, the insets pass to f0.l_2.j untouched. Otherwise, a rebuilt
 * copy goes to f0.l_2.j instead.
 */
package d;

import android.os.Build;
import android.view.View;

import f0.t_2;

/**
 * Replaces the top system window inset with the value computed by the owner when the two differ.
 */
public class g_2 implements f0.j_2 {
    public final f_2 a;

    public g_2(final f_2 owner) {
        this.a = owner;
    }

    @Override
    public t_2 a(
        final View v,
      final t_2 insets
    ) {
      int insetTop = insets.e();
      int popupHeight = a.a0(insets, null);
        if (insetTop != popupHeight) {
            t_2.d_2 b;
            int insetLeft = insets.c();
            int insetRight = insets.d();
            int insetBottom = insets.b();
            // The builder class is chosen by SDK level: t_2.c_2 from R (API 30), t_2.b_2 on Q (API
            // 29), and t_2.a_2 below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                b = new t_2.c_2(insets);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                b = new t_2.b_2(insets);
            } else {
                b = new t_2.a_2(insets);
            }

            // Only the second argument to y.c_2.a takes the owner's value. The first, third and
            // fourth come from c(), d() and b() of the original insets.
            b.d(y.c_2.a(insetLeft, popupHeight, insetRight, insetBottom));
            return f0.l_2.j(v, b.b());
        }

        return f0.l_2.j(v, insets);
    }
}
