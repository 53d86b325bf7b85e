package app.content;

import com.allevan.core.content.manager.Content;

import he.r_2;

import jh.g0_2;

import storage.config.StorageContainer;
import storage.config.StorageKey;

import te.l_2;

import collection.util.m_2;
import collection.util.y_2;

/**
 * Encodes a value as a single Content and stores the string under the key. The encoding must match
 * what ForcedContentLoader decodes.
 */
public final class ForcedContentWriter extends m_2 implements l_2 {
    public final StorageContainer container;
    public final StorageKey key;

    @Override
    public Object j(final Object object) {
        final wh.a_2 json = wh.a_2.d;

        container.store(key, json
            .e(g0_2.H(json.a(), y_2
            .c(Content.class)), object));

        return r_2.a;
    }

    /**
     * Creates a new content saver.
     *
     * @param container The container.
     * @param key The storage key.
     */
    public ForcedContentWriter(final StorageContainer container,
                               final StorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }
}
