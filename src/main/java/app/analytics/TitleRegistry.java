package app.analytics;

import he.g_2;
import he.j_2;

import ie.z_2;

import java.util.LinkedHashMap;
import java.util.Map;

import collection.util.l_2;

import analytics.Provider;
import analytics.Providers;

/**
 * Maps each analytics provider to a title, with the default provider seeded by the constructor.
 */
public class TitleRegistry {

    public Map<Provider, Title> titles;

    /**
     * Set the default event title.
     *
     * @param title The default title of the event.
     */
    public TitleRegistry(final String title) {
        final Provider defaultProvider = (Provider) ((j_2) Providers.defaultProvider).getValue();
        final g_2[] pairs = new g_2[]{
                new g_2<>(defaultProvider,
                        new Name(title))
        };
        // Sized for the single seed entry. Insertion order is kept as more providers are added.
        final LinkedHashMap<Provider, Title> map = new LinkedHashMap<>(ld.a_2.A(1));
        z_2.Q(map, pairs);
        this.titles = map;
    }

    /**
     * Returns the provider's own title, else the default provider's, else null when neither is
     * registered.
     */
    public final String titleFor(final Provider provider) {
        l_2.d(provider, "provider");
        Title title = titles.get(provider);

        // Fall back to the title registered for the default provider
        if (title == null) {
            title = titles.get((Provider) ((j_2) Providers.defaultProvider).getValue());
        }

        return title == null ? null : title.getTitle();
    }

    public final void setTitle(final Provider provider, final String title) {
        l_2.d(provider, "provider");

        // Replaces any earlier title, including the default one. A null title is stored as
        // Name(null), so titleFor returns null instead of falling back.
        titles.put(provider, new Name(title));
    }

    public interface Title {
        String getTitle();
    }

    /**
     * A title that always equals its name; equality and hash use the name only.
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

            if (!l_2.a(name, otherOut.name)) {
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

        public TitleRegistryCompanion(final ue.g_2 marker) {
        }
    }
}
