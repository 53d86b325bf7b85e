/*
 * Read callback for a String property. invoke picks the scope name from the key, looks up the
 * key's stored string, decodes it from JSON as a nullable String, and passes the scope and the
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

public final class ScopedValueProvider extends Lambda implements Function0 {

    public final StorageKey key;
    public final Object defaultValue;
    public final StorageContainer container;
    public final Function2<LocalStorage, Object, Object> factory;

    public ScopedValueProvider(StorageKey key, StorageContainer container, Function2<LocalStorage, Object, Object> factory, Object defaultValue) {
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
            // A stored JSON string literal decodes to its content, while a stored JSON null leaves
            // the default, which InstallationIdStore sets to a random UUID.
            Object decoded = format.decodeFromString(SerializersKt.serializer(format.getSerializersModule(), Reflection.nullableTypeOf(String.class)), stored);
            if (decoded != null) {
                value = decoded;
            }
        }
        // The factory receives the scope and the final value, and its result is what the caller
        // gets.
        return factory.invoke(scope, value);
    }
}
