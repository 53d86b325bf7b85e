package app.localization

/** The localized text for this key, or the key itself when there is none. */
fun StringResolver.resolve(key: String): String = localizeOrKey(key)
