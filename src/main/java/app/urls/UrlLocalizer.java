package app.urls;

import app.localization.StringResolver;

/**
 * Localizes a configured URL before it is expanded and checked (WebViewFeature): the URL may be a
 * translation key, and like other content strings it becomes its translation in the default
 * locale, or stays as it is when there is none.
 */
public final class UrlLocalizer {
    private UrlLocalizer() {
    }

    public static String localize(StringResolver localization, String url) {
        return localization.localizeOrKey(url);
    }
}
