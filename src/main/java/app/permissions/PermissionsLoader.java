/*
 * Reads one stored value, decodes it as a JSON set of strings, and hands it to a merger together
 * with a LocalStorage built for the same key and container. A missing entry or a stored JSON null
 * leaves the default in place; otherwise the decoded set replaces it. Whatever the merger returns
 * is the loader's result.
 */
package app.permissions;

import com.allevan.core.localstorage.LocalStorage;
import storage.config.StorageContainer;
import storage.config.StorageKey;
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

public final class PermissionsLoader extends Lambda implements Function0 {

    public final StorageKey key;
    public final StorageContainer container;
    public final Function2 merger;
    public final Object defaultValue;

    public PermissionsLoader(StorageKey key,
                             StorageContainer storageContainer,
                             Function2 merger,
                             Object defaultValue) {
        super(0);
        this.key = key;
        this.container = storageContainer;
        this.merger = merger;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        // The root key "@" is scoped to the project.
        String name = Intrinsics.areEqual(this.key.getName(), "@") ? "project" : this.key.getName();
        // A new LocalStorage is created on each invocation and passed only to the merger; the
        // loader keeps no reference to it.
        LocalStorage localStorage = new LocalStorage(name, this.container);
        Function2 stateMerger = this.merger;
        StorageContainer storageContainer = this.container;
        StorageKey storageKey = this.key;
        Object value = this.defaultValue;
        // Example: stored text ["a","b"] decodes to {a, b}; stored text null decodes to null and
        // the default is kept; no entry at all also keeps the default.
        String stored = storageContainer.get(storageKey);
        if (stored != null) {
            StringFormat format = Json.Default;
            // The serializer is built for a nullable Set<String>, so a stored JSON null decodes
            // without error; malformed text makes decodeFromString throw, and nothing here catches
            // it.
            Object decoded = format.decodeFromString(
                    SerializersKt.serializer(
                            format.getSerializersModule(),
                            Reflection.nullableTypeOf(
                                    Set.class,
                                    KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))
                            )
                    ),
                    stored
            );
            if (decoded != null) {
                value = decoded;
            }
        }

        return stateMerger.invoke(localStorage, value);
    }
}
