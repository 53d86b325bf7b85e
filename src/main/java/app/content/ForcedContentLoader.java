/*
 * Reads the single forced Content for one storage key and passes it, with a LocalStorage view, to
 * a factory that builds the result. invoke decodes the stored string as a nullable Content using
 * the default Json configuration. If nothing is stored or the decoded value is null, the default
 * value is used.
 */
package app.content;

import com.allevan.core.content.manager.Content;

import kotlinx.serialization.SerializersKt;

import com.allevan.core.localstorage.LocalStorage;
import storage.config.StorageContainer;
import storage.config.StorageKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ForcedContentLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public final StorageKey key;
    public final StorageContainer container;
    public final Function2 factory;
    public final Object defaultValue;

    @SuppressWarnings("unchecked")
    public ForcedContentLoader(final StorageKey storeKey, final StorageContainer container,
                               final Function2 factory, final Object defaultValue) {
        super(0);
        this.key = storeKey;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        // A key named "@" maps to "project" for the LocalStorage name; any other name is kept
        // unchanged.
        final String newKey = Intrinsics.areEqual(key.getName(), "@") ? "project" : key.getName();
        final LocalStorage containerRef = new LocalStorage(newKey, container);

        Object result = defaultValue;
        // The read uses the original key, so renaming "@" affects only the LocalStorage view.
        final String string = container.get(key);

        // A stored value replaces the default only when it decodes to something
        if (string != null) {
            final kotlinx.serialization.StringFormat json = kotlinx.serialization.json.Json.Default;
            // Malformed text makes decodeFromString throw, and the exception is not caught here.
            final Object decoded = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.nullableTypeOf(Content.class)), string);
            if (decoded != null) {
                result = decoded;
            }
        }

        // Example: built by ForcedContentLoaderFactory with nothing stored, this calls
        // factory.invoke with the LocalStorage and null.
        return factory.invoke(containerRef, result);
    }

}
