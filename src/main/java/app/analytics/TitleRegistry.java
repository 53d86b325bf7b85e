/*
 * Keeps a per-provider map of titles for an event or parameter, with the constructor's title
 * stored under the default provider. titleFor looks up the requested provider and falls back to
 * the default provider's entry. setTitle adds or replaces an entry, and nameFor and setName
 * forward to these two methods. Every method works on the same public titles map.
 */
package app.analytics;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Lazy;


import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import analytics.Provider;
import analytics.Providers;

public class TitleRegistry {

    public Map<Provider, Title> titles;

    /**
     * Set the default event title.
     *
     * @param title The default title of the event.
     */
    public TitleRegistry(final String title) {
        // Providers.defaultProvider is read again in titleFor's fallback, and both reads return
        // the same Lazy value, so the fallback finds this entry.
        final Provider defaultProvider = (Provider) ((Lazy) Providers.defaultProvider).getValue();
        final Pair[] pairs = new Pair[]{
                new Pair<>(defaultProvider,
                        new Name(title))
        };
        // mapCapacity(1) sizes the LinkedHashMap for the single initial pair; later setTitle calls
        // grow it as needed.
        final LinkedHashMap<Provider, Title> map = new LinkedHashMap<>(MapsKt.mapCapacity(1));
        MapsKt.putAll(map, pairs);
        this.titles = map;
    }

    public final String titleFor(final Provider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Title title = titles.get(provider);

        // Fall back to the title registered for the default provider
        if (title == null) {
            // Example: a registry built with "item_id" and asked about a provider that has no
            // entry returns "item_id" from the default provider's entry.
            title = titles.get((Provider) ((Lazy) Providers.defaultProvider).getValue());
        }

        // Null comes back when neither the provider nor the default provider has an entry, or when
        // the matching Name holds a null title.
        return title == null ? null : title.getTitle();
    }

    public final void setTitle(final Provider provider, final String title) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        // This replaces any earlier title for the provider. Setting it for the default provider
        // also changes the fallback that every provider without its own entry receives.
        titles.put(provider, new Name(title));
    }

    /**
     * The name a provider sends this event or parameter under (AnalyticsTracker): its title.
     */
    public final String nameFor(final Provider provider) {
        return titleFor(provider);
    }

    /**
     * Gives this event or parameter its own name for the provider (AnalyticsTracker names the
     * standard parameters for Firebase): the provider's title.
     */
    public final void setName(final Provider provider, final String name) {
        setTitle(provider, name);
    }

    public interface Title {
        String getTitle();
    }

    /**
     * The same string is stored as both name and title. Equality and hash code use only name, and
     * hashCode throws NullPointerException on a Name built with null.
     */
    public static final class Name implements Title {
        public final String name;
        public final String title;

        public Name(final String name) {
            this.name = name;
            this.title = name;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Name)) {
                return false;
            }

            Name otherOut = (Name) other;

            if (!Intrinsics.areEqual(name, otherOut.name)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return "Name(name=" + name + ')';
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    private static final TitleRegistryCompanion Companion =
            new TitleRegistryCompanion(null);

    public static final class TitleRegistryCompanion {

        public TitleRegistryCompanion(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
