/*
 * Derives ripple colors from color state lists and view state sets. A color is looked up in the
 * list for a given state, then its alpha is doubled and capped. A null list is replaced by a fully
 * transparent one. On API levels up to O_MR1, a warning is logged when the default color is
 * transparent but the enabled-pressed color is not.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleUtils {

    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE_SET = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * True only when the set contains state_enabled and at least one of focused, pressed or
     * hovered. Order does not matter, and an empty array gives false.
     */
    public static boolean isEnabledAndActive(final int[] stateSet) {
        boolean enabled = false;
        boolean activated = false;

        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                activated = true;
            }
        }

        return enabled && activated;
    }

    public static int getRippleColorForState(
            final ColorStateList colorStateList, final int[] stateSet) {
        // A null list leaves the color at 0, so the result is built from color 0 with alpha 0.
        int rippleColor = 0;
        if (colorStateList != null) {
            final int colorForState = colorStateList.getColorForState(
                    stateSet, colorStateList.getDefaultColor());
            rippleColor = colorForState;
        }
        // Example: alpha 100 becomes 200, while alpha 200 doubles to 400 and is capped at 255.
        int alpha = Color.alpha(rippleColor) * 2;
        return y.a_2.c(rippleColor, Math.min(alpha, 255));
    }

    public static ColorStateList validateColorStateList(final ColorStateList colorStateList) {
        final ColorStateList result;
        if (colorStateList != null) {
            result = colorStateList;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(colorStateList.getDefaultColor()) == 0
                    && Color.alpha(colorStateList.getColorForState(
                            ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
        } else {
            result = ColorStateList.valueOf(0);
        }

        return result;
    }
}
