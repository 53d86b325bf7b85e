package translation

import app.localization.StringResolver

/** The fan check-in's texts: a key's translation from the string resolver, else the key itself. */
object Translator {
    @JvmStatic
    fun translate(resolver: StringResolver, key: String): String = resolver.localizeOrKey(key)
}
