package app.colors;

import app.styles.ScheduleStyles;
import app.theme.ThemeColors;

/**
 * The badge screen's colour nodes, whose colours the content theme ("LorroRen.Color") may set by
 * key path: the cards' ["badges", "background" | "shadow" | "border"] and their titles'
 * ["badges", "text", "background"].
 */
public final class AppColors {
    public static final AppColors INSTANCE = new AppColors();
    public static final Theme theme = new Theme();

    private AppColors() {
    }

    /** The badge screen's nodes. */
    public static final class Theme {
        public final BadgeColors colors = new BadgeColors();
    }

    /** The badge cards' node, with the titles' node under it. */
    public static final class BadgeColors extends ThemeColors {
        public final ThemeColors text = new ScheduleStyles.Node(this, "text");

        public BadgeColors() {
            super(null);
        }

        @Override
        public String getKey() {
            return "badges";
        }
    }
}
