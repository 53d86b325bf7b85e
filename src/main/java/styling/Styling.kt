package styling

import android.view.View
import app.container.Container
import app.content4.ContentExtensionsKt
import com.allevan.lorroren.color.Color

/** The content theme's colour for [keys], else [default] (ContentExtensionsKt.resolveColor). */
fun resolveColor(container: Container, keys: List<String>, default: Color): Int =
    ContentExtensionsKt.resolveColor(container, keys, default)

/** The view's outline shadow colour (ContentExtensionsKt.setShadowColor). */
fun View.setShadowColor(color: Int) = ContentExtensionsKt.setShadowColor(this, color)
