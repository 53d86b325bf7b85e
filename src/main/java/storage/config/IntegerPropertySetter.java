/*
 * Write callback for an integer property: invoke encodes the value as JSON with the int
 * serializer, puts the resulting string into the container under its key, and returns Unit.
 * IntegerScopedProvider decodes the same string form when reading.
 */
package storage.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlinx.serialization.SerializersKt;

public final class IntegerPropertySetter extends Lambda implements Function1 {

    public final StorageContainer container;

    public final StorageKey key;

    public IntegerPropertySetter(StorageContainer container, StorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        Json format = Json.Default;
        container.put(key, format.encodeToString(SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(int.class)), value));
        return Unit.INSTANCE;
    }
}
