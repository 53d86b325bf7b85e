package theming

import app.container.Container
import app.content4.ContentExtensionsKt
import com.allevan.lorroren.color.Color

/** The content theme's colour for the key path, else the theme's fallback for the default colour. */
fun resolveColor(container: Container, keyPath: List<String>, defaultColor: Color): Int =
    ContentExtensionsKt.resolveColor(container, keyPath, defaultColor)
