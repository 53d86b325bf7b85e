package app.content;

import com.allevan.core.content.manager.Content;

import he.r_2;

import java.util.Set;

import jh.g0_2;

import storage.config.StorageContainer;
import storage.config.StorageKey;

import te.l_2;

import collection.util.m_2;
import collection.util.y_2;

/**
 * Encodes a set of Content and stores the string under the key, for ContentsLoader to decode with
 * the matching set type.
 */
public final class ContentsWriter extends m_2 implements l_2 {

    public final StorageContainer container;
    public final StorageKey key;

    @Override
    public Object j(final Object object) {
        final wh.a_2 json = wh.a_2.d;
        container.store(key, json
            .e(
                g0_2.H(json.a(),
                    y_2.g(Set.class,
                        af.l_2.d.a(
                            y_2.f(Content.class)))),
                object));

        // The call is made only for its storing effect, and the same r_2.a is returned every time.
        return r_2.a;
    }

    /**
     * Creates a new contents saver.
     *
     * @param container The container.
     * @param key The storage key.
     */
    public ContentsWriter(final StorageContainer container,
                          final StorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

}
