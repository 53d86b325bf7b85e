/*
 * Zero-argument lambda that builds a TopBarColors for a stored ScreenColors parent. It uses the
 * top-bar background, title and item from the theme's default colours.
 */
package app.theme;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TopBarColorsFactory extends Lambda implements Function0 {
    public final ScreenColors parent;

    public TopBarColorsFactory(ScreenColors screenColors) {
        super(0);
        this.parent = screenColors;
    }

    @Override
    public Object invoke() {
        ThemeColors.Companion companion = ThemeColors.Companion;
        // getDefaultColors resolves from the container again on each of its three calls.
        return new TopBarColors(parent, companion.getDefaultColors().topBar.background, companion.getDefaultColors().topBar.title, companion.getDefaultColors().topBar.item);
    }
}
