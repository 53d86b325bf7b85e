/*
 * Lazily produces the value of one stored Set<String> property. When invoked, it opens a
 * LocalStorage for the key's namespace and reads the raw string saved under the key. It decodes
 * that string from JSON, keeps the default when nothing usable is stored, and passes the storage
 * and the value through the factory function.
 */
package onboarding;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import com.allevan.core.localstorage.LocalStorage;
import storage.config.StorageContainer;
import storage.config.StorageKey;

public final class KeyedRedirectionProvider extends Lambda<Object> implements Function0<Object> {
    public final StorageKey key;

    public final StorageContainer container;

    public final Function2 factory;

    public final Object defaultRedirection;

    public KeyedRedirectionProvider(StorageKey storageKey, StorageContainer storageContainer,
                                    Function2 function2,
                                    Object defaultValue) {
        super(0);
        this.key = storageKey;
        this.container = storageContainer;
        this.factory = function2;
        this.defaultRedirection = defaultValue;
    }

    @Override
    public final Object invoke() {
        // The "@" namespace stands for the project-wide storage.
        String str = Intrinsics.areEqual(key.getName(), "@") ? "project" : key.getName();
        LocalStorage localStorage = new LocalStorage(str, container);
        Function2 factory = this.factory;
        Object value = this.defaultRedirection;
        // A missing entry leaves the default in place; for example, an absent key with an
        // empty-set default yields the empty set.
        String stored = container.get(key);
        if (stored != null) {
            StringFormat json = Json.Default;
            // The text is decoded as a nullable Set<String>: for example, ["a","b"] becomes a
            // two-element set, while the JSON literal null decodes to null and so keeps the
            // default. Malformed text makes decodeFromString throw.
            Object decoded = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(),
                    Reflection.nullableTypeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), stored);
            if (decoded != null) {
                value = decoded;
            }
        }
        // The factory sees the storage and the chosen value and decides the result; with
        // NoOpRedirection the value comes back unchanged.
        return factory.invoke(localStorage, value);
    }
}
