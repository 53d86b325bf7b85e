package app.keys

import app.localization.StringResolver

/**
 * The file name of the image named by [key]: the key's translation in the default locale (so a
 * localized image key picks the file for that language), or the key itself when it has none.
 */
fun StringResolver.toFileName(key: String): String = localizeOrKey(key)
