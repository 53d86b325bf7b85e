/*
 * Writes a set of strings to storage as JSON under one fixed key, forming the writing half that
 * PermissionsLoader reads back. invoke builds a kotlinx.serialization serializer for Set<String>
 * from Json.Default, encodes the value and puts the text into the container, then returns Unit.
 */
package app.permissions;

import storage.config.StorageContainer;
import storage.config.StorageKey;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class PermissionsSaver extends Lambda implements Function1 {
    public final StorageContainer container;
    public final StorageKey key;

    @Override
    public Object invoke(Object value) {
        StorageContainer storageContainer = container;
        StorageKey storageKey = key;

        // Json.Default is used here and in PermissionsLoader, so both sides share one format:
        // {"a","b"} is stored as ["a","b"] and decodes back to the same set.
        Json json = Json.Default;
        storageContainer.put(
                storageKey,
                json.encodeToString(
                        SerializersKt.serializer(
                                json.getSerializersModule(),
                                Reflection.typeOf(
                                        Set.class,
                                        KTypeProjection.Companion.invariant(
                                                Reflection.typeOf(String.class)
                                        )
                                )
                        ),
                        value
                )
        );

        return Unit.INSTANCE;
    }

    /**
     * The parameter order is container then key, matching the call in PermissionsWriterFactory.
     */
    public PermissionsSaver(StorageContainer container,
                            StorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }
}
