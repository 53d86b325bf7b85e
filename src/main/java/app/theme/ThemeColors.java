package app.theme;

import app.maps2.AppContainer;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.allevan.lorroren.color.DefaultColors;

import app.container.Container;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.locator.ServiceLocator;

import recipes.ContentRecipeFactory;

import kotlin.Unit;

/**
 * This is a node in a tree of color groups. Each node's key, prefixed by its ancestors' keys,
 * forms the path used to look up its colors.
 */
public abstract class ThemeColors {

    public static final Companion Companion = new Companion(null);

    public abstract String getKey();

    public final ThemeColors parent;

    // Creates a node without a parent.
    public ThemeColors(ThemeColors parent, int mask) {
        this.parent = null;
    }

    public ThemeColors(ThemeColors parent) {
        this.parent = parent;
    }

    // Collects the keys from the root down to this node, followed by the given state if any.
    public final List<String> collectStates(String str) {
        List<String> a2 = new ArrayList<>();
        ThemeColors themeColors = parent;
        if (themeColors != null) {
            // Ancestors are asked with null so that only this call's state is appended, and only
            // at the end.
            a2.addAll(themeColors.collectStates(null));
        }
        a2.add(getKey());
        if (str != null) {
            a2.add(str);
        }
        return a2;
    }

    /** The key path of one of this node's colours, as the badge cards name collectStates. */
    public final List<String> keyPath(String state) {
        return collectStates(state);
    }

    /** This node's own colour (its key path), else the theme's fallback for the default. */
    public final int resolveColor(com.allevan.lorroren.color.Color defaultColor) {
        return app.content4.ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates(null), defaultColor);
    }

    /** The theme's default colours (the fallbacks), as Kotlin callers name them. */
    public static DefaultColors defaults() {
        return Companion.getDefaultColors();
    }

    /** The same defaults, as the scan-success sheet names them. */
    public static DefaultColors defaultColors() {
        return defaults();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * This resolves from the current container on every call and nothing is cached.
         */
        public final DefaultColors getDefaultColors() {
            Container container = AppContainer.getContainer();
            return ((ContentRecipeFactory) ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(ContentRecipeFactory.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0))))).getDefaultColors();
        }
    }

}
