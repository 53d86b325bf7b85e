package recipes

import com.allevan.lorroren.color.Color

/**
 * The content colours of the theme (ContentExtensionsKt.resolveColor): [find] gives the colour
 * matched by a list of tags, null when none matches, and [fallback] the colour for a default.
 */
interface ContentRecipeFactory {
    fun find(tags: List<String>?): Int?

    fun fallback(defaultColor: Color): Int
}
