package app.localization.store;

import java.util.Locale;

/**
 * Translations by key and locale, as LocaleStringResolver searches them: the preferred locales
 * with their fallbacks first, then the default locale.
 */
public interface LocaleStore {
    /**
     * Returns the translation of key in locale, or null when that locale has none.
     */
    String find(String key, Locale locale);

    /**
     * Returns the locale to try when locale lacks a key, or null when there is none.
     */
    Locale fallbackLocale(Locale locale);

    /**
     * Returns the locale searched last, after every preferred locale and its fallback.
     */
    Locale defaultLocale();
}
