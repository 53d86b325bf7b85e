/*
 * Write callback for a String property: invoke encodes the value with the non-nullable String JSON
 * serializer, stores the text in the container under its key, and returns Unit.
 * ScopedValueProvider reads the value back by decoding the same JSON form.
 */
package storage.config;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlinx.serialization.SerializersKt;

public final class StringPropertySetter extends Lambda implements Function1 {

    public final StorageContainer container;

    public final StorageKey key;

    public StringPropertySetter(StorageContainer container, StorageKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        Json format = Json.Default;
        container.put(key, format.encodeToString(SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(String.class)), value));
        return Unit.INSTANCE;
    }
}
