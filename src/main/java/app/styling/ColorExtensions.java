package app.styling;

import android.view.View;

import java.util.List;

import app.container.Container;
import app.content4.ContentExtensionsKt;
import com.allevan.lorroren.color.Color;

/**
 * The colour helpers under the name the schedule item cards use; they are
 * ContentExtensionsKt's.
 */
public final class ColorExtensions {
    private ColorExtensions() {
    }

    /** The content theme's colour at the key path, else the default colour (light or dark as the device is). */
    public static int resolveColor(Container container, List<String> keys, Color defaultColor) {
        return ContentExtensionsKt.resolveColor(container, keys, defaultColor);
    }

    /** The view's outline shadow colour. */
    public static void setShadowColor(View view, int color) {
        ContentExtensionsKt.setShadowColor(view, color);
    }
}
