/*
 * Writer for one stored Set<String> property: invoked with a value, it encodes the value as a JSON
 * array, puts the text into the container under its key and returns Unit.
 */
package onboarding;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class RedirectionStore extends Lambda<Unit> implements Function1<Object, Unit> {
    public final StorageContainer container;

    public final StorageKey key;

    public RedirectionStore(StorageContainer storageContainer, StorageKey storageKey) {
        super(1);
        this.container = storageContainer;
        this.key = storageKey;
    }

    @Override
    public final Unit invoke(Object value) {
        StorageContainer container = this.container;
        StorageKey key = this.key;
        Json json = Json.Default;
        // Encoding uses a non-nullable Set<String> serializer, the counterpart of the nullable one
        // the reader decodes with. For example, a set of "a" and "b" is stored as ["a","b"] and
        // reads back as the same set.
        container.put(key, json.encodeToString(SerializersKt.serializer(json.getSerializersModule(),
                Reflection.typeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), value));
        return Unit.INSTANCE;
    }
}
