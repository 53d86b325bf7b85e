/*
 * Builds a two-entry ColorStateList for a checkable view from a subclass's selected and normal
 * colours. Each colour is resolved under this node's key path, with "selected" or "normal"
 * appended.
 */
package app.theme;

import android.content.res.ColorStateList;

import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;

import com.allevan.lorroren.color.Color;

public abstract class CheckableColorsBase extends ThemeColors {

    public CheckableColorsBase(ThemeColors parent) {
        super(parent);
    }

    public abstract Color selectedColor();
    public abstract Color normalColor();

    public final ColorStateList createColorStateList() {
        int[] colors = {
                ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("selected"), selectedColor()),
                ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("normal"), normalColor())
        };

        // Rows pair with colors by index. The negated attribute matches the unchecked state, so a
        // checked view takes entry 0 and any other view takes entry 1.
        int[][] states = new int[][]{
                new int[]{ android.R.attr.state_checked }, // 0 - on
                new int[]{ -android.R.attr.state_checked } // 1 - off
        };

        return new ColorStateList(states, colors);
    }
}
