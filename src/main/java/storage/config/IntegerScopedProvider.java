/*
 * Read callback for an integer property. invoke picks the scope name from the key, looks up the
 * key's stored string, decodes it from JSON as a nullable Integer, and passes the scope and the
 * value to the factory. When nothing is stored, or the stored JSON is null, the configured default
 * is passed instead.
 */
package storage.config;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.SerializersKt;

public final class IntegerScopedProvider extends Lambda implements Function0 {

    public final StorageKey key;
    public final Object defaultValue;
    public final StorageContainer container;

    public final Function2<LocalStorage, Object, Object> factory;

    public IntegerScopedProvider(StorageKey key, StorageContainer container, Function2<LocalStorage, Object, Object> factory, Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        // The root key "@" belongs to the project scope
        String scopeName = Intrinsics.areEqual(key.getName(), "@") ? "project" : key.getName();
        // The scope is built over the same container the value is read from.
        LocalStorage scope = new LocalStorage(scopeName, container);
        Object value = defaultValue;
        // A stored value, decoded from its string form, replaces the default
        String stored = container.get(key);
        if (stored != null) {
            StringFormat format = Json.Default;
            // Decoding as nullable lets a stored JSON null fall back to the default; e.g. stored
            // text 7 yields 7, while stored null keeps the -1 that RemoteStateStore sets.
            // Malformed text is not caught here.
            Object decoded = format.decodeFromString(SerializersKt.serializer(format.getSerializersModule(), Reflection.nullableTypeOf(Integer.class)), stored);
            if (decoded != null) {
                value = decoded;
            }
        }
        // The factory receives the scope and the final value, and its result is what the caller
        // gets.
        return factory.invoke(scope, value);
    }
}
