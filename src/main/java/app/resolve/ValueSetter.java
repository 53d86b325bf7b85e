/*
 * Stores a value under a storage key as JSON text, the write side of the format both value
 * providers read back.
 */
package app.resolve;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializersKt;

import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class ValueSetter extends Lambda implements Function1 {
    public final StorageKey reference;
    public final StorageContainer resolver;

    // Encodes the value as JSON and stores it under the key.
    @Override
    public Object invoke(Object value) {
        StorageContainer container = this.resolver;
        StorageKey ref = this.reference;
        Json json = Json.Default;
        // The String serializer is used, so "dark" is stored as "\"dark\"", the quoted form the
        // providers decode.
        container.put(ref, json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(String.class)), value));
        // Unit is returned because the write has no result.
        return Unit.INSTANCE;
    }

    public ValueSetter(StorageContainer resolver, StorageKey reference) {
        // One is the arity of this single-argument function.
        super(1);
        this.resolver = resolver;
        this.reference = reference;
    }
}
