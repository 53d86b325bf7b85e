package style

import app.theme.ThemeColors
import com.allevan.lorroren.color.Color

/**
 * The app's current colour theme as the collapsing toolbar reads it: its primary colour (the top
 * bar's background) and the colour drawn on it (the top bar's title), from the content theme's
 * default colours.
 */
object AppTheme {
    class Current(@JvmField val defaultColors: DefaultColors)

    class DefaultColors(@JvmField val primary: Color, @JvmField val onPrimary: Color)

    @JvmStatic
    fun current(): Current = ThemeColors.defaults().topBar.let { Current(DefaultColors(it.background, it.title)) }
}
