/*
 * Stores a set of Content under one key. It encodes the value as JSON with the default Json
 * configuration and puts the resulting string into the container. As a Kotlin one-argument
 * function, it returns Unit.
 */
package app.content;

import com.allevan.core.content.manager.Content;

import kotlin.Unit;

import java.util.Set;

import kotlinx.serialization.SerializersKt;

import storage.config.StorageContainer;
import storage.config.StorageKey;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentsWriter extends Lambda implements Function1 {

    public final StorageContainer container;
    public final StorageKey key;

    @Override
    public Object invoke(final Object object) {
        final kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        // The text written here is what ContentsLoader later reads from the same key and decodes
        // as a Set of Content.
        container.put(key, json
            .encodeToString(
                SerializersKt.serializer(json.getSerializersModule(),
                    Reflection.typeOf(Set.class,
                        kotlin.reflect.KTypeProjection.Companion.invariant(
                            Reflection.typeOf(Content.class)))),
                object));

        return Unit.INSTANCE;
    }

    /**
     * Creates a new contents saver.
     *
     * @param container The container.
     * @param key The storage key.
     */
    public ContentsWriter(final StorageContainer container,
                          final StorageKey key) {
        // The 1 given to Lambda is the arity, matching Function1's single-argument invoke.
        super(1);
        this.container = container;
        this.key = key;
    }

}
