/*
 * Resolves a stored value lazily each time it is invoked and passes it to a handler. invoke
 * derives a scope name from the key, builds a LocalStorage for that name over the same container,
 * reads the key's raw text, decodes it as a JSON string and falls back to defaultValue when
 * nothing usable is stored. Nothing is cached, so each call reads the container again.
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

public final class FallbackValueProvider extends Lambda implements Function0 {
    public final StorageKey reference;
    
    public final StorageContainer resolver;
    public final Function2 handler;
    public final Object defaultValue;

    // Reads the stored value for the key, falling back to the default, and hands it to the handler with the key's scope.
    @Override
    public final Object invoke() {
        String key;
        // A key named "@" maps to the scope "project"; any other name, such as "theme", is used as
        // it stands.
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
            // Decoding uses the String serializer, so the raw text must be a JSON string literal:
            // "\"dark\"" decodes to dark.
            obj = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(String.class)), rawValue);
            if (obj == null) {
                obj = fallback;
            }
        } else {
            obj = fallback;
        }
        // The handler's result is returned unchanged as this provider's result.
        return scope.invoke(storage, obj);
    }

    public FallbackValueProvider(StorageKey reference, StorageContainer resolver, Function2 handler, Object defaultValue) {
        // Zero is the arity of this no-argument function.
        super(0);
        this.reference = reference;
        this.resolver = resolver;
        this.handler = handler;
        this.defaultValue = defaultValue;
    }
}
