package localization

import app.localization.StringResolver

/** The translation of key in the preferred locales (else the default one), or key itself. */
fun StringResolver.localize(key: String): String = findLocalized(key) ?: key
