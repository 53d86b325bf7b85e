/*
 * Builds a two-entry ColorStateList for a pressable view from a subclass's pressed and normal
 * colours. Each colour is resolved under this node's key path, with "pressed" or "normal"
 * appended.
 */
package app.theme;

import android.content.res.ColorStateList;

import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;

import com.allevan.lorroren.color.Color;

public abstract class PressableColorsBase extends ThemeColors {

    public PressableColorsBase(ThemeColors parent) {
        super(parent);
    }

    public abstract Color pressedColor();
    public abstract Color normalColor();

    public final ColorStateList createColorStateList() {
        int[] colors = {
                ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("pressed"), pressedColor()),
                ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("normal"), normalColor())
        };

        // Rows pair with colors by index. The negated attribute matches the not-pressed state, so
        // a pressed view takes entry 0 and any other view takes entry 1.
        int[][] states = new int[][]{
                new int[]{ android.R.attr.state_pressed }, // 0 - on
                new int[]{ -android.R.attr.state_pressed } // 1 - off
        };

        return new ColorStateList(states, colors);
    }
}
