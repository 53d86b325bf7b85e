/*
 * Stores the forced Content under one key. It encodes the value as JSON with the default Json
 * configuration, puts the string into the container, and returns Unit as a one-argument Kotlin
 * function.
 */
package app.content;

import com.allevan.core.content.manager.Content;

import kotlin.Unit;

import kotlinx.serialization.SerializersKt;

import storage.config.StorageContainer;
import storage.config.StorageKey;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ForcedContentWriter extends Lambda implements Function1 {
    public final StorageContainer container;
    public final StorageKey key;

    @Override
    public Object invoke(final Object object) {
        final kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;

        // The serializer is for a nullable Content, so a null value is encoded as JSON text rather
        // than skipped, and ForcedContentLoader later decodes that back to its default.
        container.put(key, json
            .encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection
            .nullableTypeOf(Content.class)), object));

        return Unit.INSTANCE;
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
