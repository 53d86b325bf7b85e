package app.localization.store

import android.content.Context
import android.content.res.Configuration
import content.recipe.ContentRecipe
import java.util.Locale

/**
 * The translations that LocaleStringResolver searches: the app's string resources, a key being a
 * string resource's name with its dots as double underscores ("maps.geoMap.location_denied.title"
 * is maps__geoMap__location_denied__title, as the R.string names show) and a locale picking its
 * values folder. A language with a country falls back to the language alone; the default locale is
 * the applied content's "Core.Localization" default (English until one is applied).
 */
class ResourceLocaleStore(private val context: Context, private val localization: ContentRecipe) : LocaleStore {
    override fun find(key: String, locale: Locale): String? {
        val id = context.resources.getIdentifier(key.replace(".", "__"), "string", context.packageName)
        if (id == 0) return null
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(configuration).getString(id)
    }

    override fun fallbackLocale(locale: Locale): Locale? = if (locale.country.isEmpty()) null else Locale(locale.language)

    override fun defaultLocale(): Locale = Locale.forLanguageTag(localization.configuration.value?.defaultLocale ?: "en")
}
