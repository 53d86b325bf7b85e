package extensions

import androidx.fragment.app.Fragment
import app.container.Container
import app.images2.DrawableImageLoader
import app.localization.StringResolver
import app.ui.fragment.FragmentUtils

/** The name a fragment gets on a back stack (FragmentUtils.describe: class name and arguments). */
fun Fragment.getLastPathSegment(): String = FragmentUtils.describe(this)

/** The image loader bound in this container. */
val Container.imageLoader: DrawableImageLoader get() = get<DrawableImageLoader>()

/** The string resolver bound in this container (FragmentUtils.stringResolver). */
val Container.localization: StringResolver get() = FragmentUtils.stringResolver(this)
