package d;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Replaces the top system window inset with the value computed by the owner when the two differ.
 */
public class g_2 implements OnApplyWindowInsetsListener {
    public final AppCompatDelegateImpl a;

    public g_2(final AppCompatDelegateImpl owner) {
        this.a = owner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
        final View v,
      final WindowInsetsCompat insets
    ) {
      int insetTop = insets.getSystemWindowInsetTop();
      // updateStatusGuard is given these insets with a null second argument, and its result is compared with the
      // current top inset.
      int popupHeight = a.updateStatusGuard(insets, null);
        if (insetTop != popupHeight) {
            WindowInsetsCompat.BuilderImpl b;
            int insetLeft = insets.getSystemWindowInsetLeft();
            int insetRight = insets.getSystemWindowInsetRight();
            int insetBottom = insets.getSystemWindowInsetBottom();
            // The builder is chosen by API level: R and above, then Q, otherwise the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                b = new WindowInsetsCompat.BuilderImpl30(insets);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                b = new WindowInsetsCompat.BuilderImpl29(insets);
            } else {
                b = new WindowInsetsCompat.BuilderImpl20(insets);
            }

            // Only the top is replaced. Left, right and bottom are copied from the original
            // insets.
            b.setSystemWindowInsets(Insets.of(insetLeft, popupHeight, insetRight, insetBottom));
            return ViewCompat.onApplyWindowInsets(v, b.build());
        }

        // When the values already match, the original insets pass through unchanged.
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
