/*
 * Reads the stored set of Content for one storage key and passes it, with a LocalStorage view, to
 * a factory that builds the result. invoke reads the raw string from the container and decodes it
 * as a nullable Set of Content using the default Json configuration. If nothing is stored or
 * decoding gives null, the default value is used instead. ContentsWriter produces the strings this
 * decodes.
 */
package app.content;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlinx.serialization.SerializersKt;

import com.allevan.core.localstorage.LocalStorage;
import storage.config.StorageContainer;
import storage.config.StorageKey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final  class ContentsLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public final StorageKey key;
    public final StorageContainer container;
    public final Function2 factory;
    public final Object defaultValue;

    /**
     * Creates a new contents loader.
     *
     * @param key The storage key.
     * @param container The container.
     * @param factory The factory that will create the loaders.
     * @param defaultValue The default value.
     */
    @SuppressWarnings("unchecked")
    public ContentsLoader(final StorageKey key, final StorageContainer container,
                          final Function2 factory, final Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        // A key named "@" becomes "project" for the LocalStorage name; any other key name is used
        // unchanged.
        final String newKey = Intrinsics.areEqual(key.getName(), "@") ? "project" : key.getName();
        final LocalStorage containerRef = new LocalStorage(newKey, container);

        Object result = defaultValue;
        // The lookup uses the original key, not newKey, so an "@" key still reads its own entry.
        final String string = container.get(key);

        // A stored value replaces the default only when it decodes to something
        if (string != null) {
            final kotlinx.serialization.StringFormat json = kotlinx.serialization.json.Json.Default;
            // Malformed stored text makes the default Json throw a SerializationException, which
            // propagates out of invoke.
            final Object decoded = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(),
                    Reflection
                    .nullableTypeOf(Set.class, kotlin.reflect.KTypeProjection.Companion.invariant(Reflection.typeOf(Content.class)))), string);
            if (decoded != null) {
                result = decoded;
            }
        }

        // Example: with nothing stored and the instance built by ContentsLoaderFactory, this calls
        // factory.invoke with the LocalStorage and EmptySet.INSTANCE.
        return factory.invoke(containerRef, result);
    }
}
