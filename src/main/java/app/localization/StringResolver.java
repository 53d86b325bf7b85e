package app.localization;

/**
 * Two lookups that differ in which locales they search and in what they return when nothing is
 * found.
 */
public interface StringResolver {

    /**
     * @return the translation for @param key in the default locale, or the @param key if absent
     */
    String localizeOrKey(String key);

    /**
     * @return the translation for @param key in the preferred locales or their fallback locales,
     * else in the default locale, or null if absent
     */
    String findLocalized(String key);
}
