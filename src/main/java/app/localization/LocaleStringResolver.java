/*
 * Looks up translations in a LocaleStore. findLocalized walks the container's locale list in
 * order, trying each locale and then its store fallback before moving on, and ends with the
 * store's default locale. localizeOrKey consults only the default locale.
 */
package app.localization;

import android.content.Context;

import app.localization.store.LocaleStore;
import app.maps2.AppContainer;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleStringResolver implements LocalizationService {

    public final LocaleStore localeStore;

    /**
     * The context is accepted but not kept.
     */
    public LocaleStringResolver(Context context, LocaleStore localeStore) {
        this.localeStore = localeStore;
    }

    @Override
    public String findLocalized(String key) {
        String value = null;
        List<Locale> locales = AppContainer.getContainer().getLocales();
        for (Locale lang : locales) {

            value = this.localeStore.find(key, lang);

            // For locales [A, B], a key missing in A but present in A's fallback is returned from
            // there without B being tried.
            if (value == null) {
                // try with the fallback locale of this language
                Locale fallback = this.localeStore.fallbackLocale(lang);
                if (fallback != null) {
                    value = this.localeStore.find(key, fallback);
                }
            }

            if (value != null) {
                // value found
                break;
            }
        }

        // This also covers an empty locale list; the result is null if the default locale lacks
        // the key too.
        if (value == null) {
            value = this.localeStore.find(key, this.localeStore.defaultLocale());
        }
        return value;
    }

    @Override
    public String localizeOrKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        LocaleStore localeStore = this.localeStore;
        String found = localeStore.find(key, localeStore.defaultLocale());
        // A missing key comes back as the key itself.
        return found != null ? found : key;
    }
}
