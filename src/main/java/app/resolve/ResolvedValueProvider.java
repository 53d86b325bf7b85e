/*
 * Produces, on each invoke, a value read from storage and handed to a handler, with the same steps
 * as FallbackValueProvider. The key's name picks a LocalStorage scope, the raw text stored under
 * the key is decoded as a JSON string, and defaultValue stands in when the key is absent or
 * decodes to null. The handler gets the scope and the value, and its return value is the result.
 */
package app.resolve;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.StringFormat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializersKt;

import com.allevan.core.localstorage.LocalStorage;
import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class ResolvedValueProvider extends Lambda implements Function0 {
    public final StorageKey reference;
    
    public final StorageContainer resolver;
    public final Function2 handler;
    public final Object defaultValue;

    // Reads the stored value for the key, falling back to the default, and hands it to the handler with the key's scope.
    @Override
    public final Object invoke() {
        String key;
        // "@" is the one name rewritten, to "project"; other names become the scope as they are.
        if (Intrinsics.areEqual(this.reference.getName(), "@")) {
            key = "project";
        } else {
            key = this.reference.getName();
        }
        LocalStorage storage = new LocalStorage(key, this.resolver);
        Function2 scope = this.handler;
        StorageContainer container = this.resolver;
        StorageKey ref = this.reference;
        Object fallback = this.defaultValue;
        Object obj;
        String rawValue = container.get(ref);
        if (rawValue != null) {
            StringFormat json = Json.Default;
            // The raw text is read as a JSON string literal, the form ValueSetter writes, so
            // "\"en\"" yields en.
            obj = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(String.class)), rawValue);
            if (obj == null) {
                obj = fallback;
            }
        } else {
            obj = fallback;
        }
        // The handler receives the scope first and the resolved value second.
        return scope.invoke(storage, obj);
    }

    public ResolvedValueProvider(StorageKey reference, StorageContainer resolver, Function2 handler, Object defaultValue) {
        // The Lambda arity is zero because invoke takes no arguments.
        super(0);
        this.reference = reference;
        this.resolver = resolver;
        this.handler = handler;
        this.defaultValue = defaultValue;
    }
}
