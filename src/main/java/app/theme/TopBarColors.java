/*
 * Colour node for a screen's top bar, keyed "topBar" under its ScreenColors parent. It resolves
 * the background, title and item colours on each call from the parent's keys, then "topBar", then
 * the colour name, passing the defaults given at construction along with each lookup.
 */
package app.theme;

import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.color.Color;

public final class TopBarColors extends ThemeColors {

    /**
     * Default colours handed to resolveColor with each lookup. They are fixed at construction.
     */
    public final Color backgroundColor;
    public final Color titleColor;
    public final Color itemColor;

    public final String key;

    public TopBarColors(ScreenColors parent, Color defaultBackground, Color defaultTitle, Color defaultItem) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(defaultBackground, "defaultBackground");
        Intrinsics.checkNotNullParameter(defaultTitle, "defaultTitle");
        Intrinsics.checkNotNullParameter(defaultItem, "defaultItem");
        this.backgroundColor = defaultBackground;
        this.titleColor = defaultTitle;
        this.itemColor = defaultItem;
        this.key = "topBar";
    }

    @Override
    public String getKey() {
        return key;
    }

    public final int getBackground() {
        // For a parent path [p], this looks up [p, "topBar", "background"]. Nothing is cached, so
        // every call queries the container again.
        return ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("background"), backgroundColor);
    }

    /** The toolbar stylers' names for the background, title and item colours. */
    public final int getBackgroundColor() {
        // getBackgroundColor, getTextColor and getIconColor only forward to getBackground,
        // getTitle and getItem under other names.
        return getBackground();
    }

    public final int getTextColor() {
        return getTitle();
    }

    public final int getIconColor() {
        return getItem();
    }

    public final int getTitle() {
        return ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("title"), titleColor);
    }

    public final int getItem() {
        return ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("item"), itemColor);
    }

}
