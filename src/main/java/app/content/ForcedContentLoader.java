package app.content;

import com.allevan.core.content.manager.Content;

import jh.g0_2;

import storage.config.ContainerRef;
import storage.config.StorageContainer;
import storage.config.StorageKey;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Loads the forced content for one key. The stored string is decoded as a single Content, or the
 * default is used, and the result goes to the factory.
 */
public final class ForcedContentLoader extends m_2 implements te.a_2 {
    public final StorageKey key;
    public final StorageContainer container;
    public final p_2 factory;
    public final Object defaultValue;

    @SuppressWarnings("unchecked")
    public ForcedContentLoader(final StorageKey storeKey, final StorageContainer container,
                               final p_2 factory, final Object defaultValue) {
        super(0);
        this.key = storeKey;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object b() {
        // When l_2.a holds for the key name and "@", the reference is named "project" instead.
        final String newKey = l_2.a(key.name(), "@") ? "project" : key.name();
        final ContainerRef containerRef = new ContainerRef(newKey, container);

        Object result = defaultValue;
        final String string = container.find(key);

        // A stored value replaces the default only when it decodes to something
        if (string != null) {
            final sh.h_2 json = wh.a_2.d;
            final Object decoded = json.b(g0_2.H(json.a(), y_2.c(Content.class)), string);
            if (decoded != null) {
                result = decoded;
            }
        }

        // This also runs when nothing is stored, so the factory may receive the default.
        return factory.i(containerRef, result);
    }

}
