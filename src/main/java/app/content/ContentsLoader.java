package app.content;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import jh.g0_2;

import storage.config.ContainerRef;
import storage.config.StorageContainer;
import storage.config.StorageKey;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Loads the stored set of Content for a key. The default is kept when nothing is stored or the
 * string decodes to null.
 */
public final  class ContentsLoader extends m_2 implements te.a_2 {
    public final StorageKey key;
    public final StorageContainer container;
    public final p_2 factory;
    public final Object defaultValue;

    /**
     * Creates a new contents loader.
     *
     * @param key The storage key.
     * @param container The container.
     * @param factory The factory that will create the loaders.
     * @param defaultValue The default value.
     */
    @SuppressWarnings("unchecked")
    public ContentsLoader(final StorageKey key, final StorageContainer container,
                          final p_2 factory, final Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object b() {
        // Same naming rule as ForcedContentLoader: the "@" case is referenced as "project".
        final String newKey = l_2.a(key.name(), "@") ? "project" : key.name();
        final ContainerRef containerRef = new ContainerRef(newKey, container);

        Object result = defaultValue;
        final String string = container.find(key);

        // A stored value replaces the default only when it decodes to something
        if (string != null) {
            final sh.h_2 json = wh.a_2.d;
            // The element type, a Set of Content, must agree with the shape ContentsWriter
            // encodes, or stored values will not read back.
            final Object decoded = json.b(g0_2.H(json.a(),
                    y_2
                    .d(Set.class, af.l_2.d
                    .a(y_2.f(Content.class)))), string);
            if (decoded != null) {
                result = decoded;
            }
        }

        return factory.i(containerRef, result);
    }
}
