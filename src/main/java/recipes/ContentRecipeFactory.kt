package recipes

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.ColorTheme
import com.allevan.lorroren.color.DefaultColors

/**
 * The content colours of the theme (ContentExtensionsKt.resolveColor): [find] gives the colour
 * matched by a list of tags, null when none matches, and [fallback] the colour for a default.
 * [defaultColors] are the loaded theme's defaults (ThemeColors.getDefaultColors); [applyTheme] takes
 * the theme the LorroRen.Color recipe (asset.AssetRecipe) loads.
 */
interface ContentRecipeFactory {
    fun find(tags: List<String>?): Int?

    fun fallback(defaultColor: Color): Int

    val defaultColors: DefaultColors

    fun applyTheme(theme: ColorTheme)
}
