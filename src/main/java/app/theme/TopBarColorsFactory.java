package app.theme;

import collection.util.Lambda;

import function.Callback;

/**
 * This is a no-argument callback that creates TopBarColors for a fixed parent using the default
 * top bar colors.
 */
public final class TopBarColorsFactory extends Lambda implements Callback {
    public final ScreenColors parent;

    public TopBarColorsFactory(ScreenColors screenColors) {
        super(0);
        this.parent = screenColors;
    }

    @Override
    public Object invoke() {
        ThemeColors.Companion companion = ThemeColors.Companion;
        // getDefaultColors resolves ContentRecipeFactory again on each of these three calls.
        return new TopBarColors(parent, companion.getDefaultColors().topBar.background, companion.getDefaultColors().topBar.title, companion.getDefaultColors().topBar.item);
    }
}
