package app.theme;

/**
 * The colour node of one screen: subclasses give the screen's key, and child nodes such as
 * TopBarColors ("topBar") resolve their colours under its key path.
 */
public abstract class ScreenColors extends ThemeColors {

    public ScreenColors(ThemeColors parent) {
        super(parent);
    }
}
