package app.util

import app.container.Container
import app.content4.ContentExtensionsKt
import com.allevan.lorroren.color.Color

/** The schedule screen's colour lookups, by name. */
object StringUtils {
    /** The content theme's colour for [keys], else [fallback] (as the theme resolves it). */
    fun color(resolver: Container, keys: List<String>, fallback: Color): Int =
        ContentExtensionsKt.resolveColor(resolver, keys, fallback)
}
