package app.translation

import app.activitydetail.localize
import app.localization.StringResolver

/** Java's name for the content localization lookup of a key. */
object LocalizationHelper {
    /** The localized text for [key], or the key itself when the content has none. */
    @JvmStatic
    fun localize(resolver: StringResolver, key: String): String = resolver.localize(key)
}
