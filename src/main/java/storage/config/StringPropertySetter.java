package storage.config;

import collection.util.Lambda;
import collection.util.Reflection;
import functions.Function1;
import json.Json;
import lang.Unit;
import serializers.SerializersKt;

/**
 * Writes the value as a JSON-encoded String under key. This is the form ScopedValueProvider
 * decodes when it reads.
 */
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
        container.put(key, format.encodeToString(SerializersKt.serializer(format.getSerializersModule(), Reflection.f(String.class)), value));
        return Unit.INSTANCE;
    }
}
