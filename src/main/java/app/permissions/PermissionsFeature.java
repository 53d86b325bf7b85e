/*
 * Declares the "permissions" storage feature with one persisted property, the set of permission
 * names already asked for. The property is a StorageDelegate built from two factories. Given a key
 * and container, PermissionsStoreFactory makes a PermissionsLoader that decodes the stored JSON
 * set, and PermissionsWriterFactory makes a PermissionsSaver that encodes it back.
 * getAskedPermissions resolves the delegate against the single KProperty in properties, and
 * AskedPermissionsMerger turns the loaded set into the property value by returning it unchanged.
 */
package app.permissions;

import app.content.PropertyReferences;
import storage.config.ScopeNode;
import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.localstorage.LocalStorageProperty;
import storage.config.StorageContainer;
import com.allevan.core.localstorage.StorageDelegate;
import com.allevan.core.localstorage.StorageFeature;
import storage.config.StorageKey;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PermissionsFeature extends StorageFeature {
    /**
     * Index 0 is the only entry and is what getAskedPermissions passes to the delegate; its
     * descriptor string names that getter.
     */
    public static final KProperty[] properties = {PropertyReferences.createReference(PermissionsFeature.class, "askedPermissions",
            "getAskedPermissions()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};

    public final StorageDelegate askedPermissions = new StorageDelegate<>(
            null,
            new PermissionsStoreFactory(AskedPermissionsMerger.INSTANCE, EmptySet.INSTANCE),
            new PermissionsWriterFactory()
    );

    public static final class PermissionsStoreFactory
            extends Lambda implements Function2 {

        @Override
        public Object invoke(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            // With nothing stored under the key, the loader yields EmptySet, so an unset property
            // reads as an empty set rather than null.
            return new PermissionsLoader(key, container, AskedPermissionsMerger.INSTANCE, EmptySet.INSTANCE);
        }

        // The loader always uses the shared merger and the empty default, not these arguments.
        public PermissionsStoreFactory(Function2 merger, Object defaultValue) {
            super(2);
        }
    }

    public static final class PermissionsWriterFactory
            extends Lambda implements Function2 {

        @Override
        public Object invoke(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            // The argument order differs from the loader's: the saver takes the container first,
            // then the key.
            return new PermissionsSaver(container, key);
        }

        public PermissionsWriterFactory() {
            super(2);
        }
    }

    public PermissionsFeature(ScopeNode backend) {
        super("permissions", backend);
    }

    public final LocalStorageProperty<Set<String>> getAskedPermissions() {
        return (LocalStorageProperty) this.askedPermissions.getValue(this, PermissionsFeature.properties[0]);
    }

    public static final class AskedPermissionsMerger extends Lambda implements Function2 {
        public static final AskedPermissionsMerger INSTANCE = new AskedPermissionsMerger();

        public AskedPermissionsMerger() {
            super(2);
        }

        @Override
        public Object invoke(Object localStorage, Object set) {
            Intrinsics.checkNotNullParameter((LocalStorage) localStorage, "$noName_0");
            // The LocalStorage argument is only null-checked; for example, a loaded {"a"} comes
            // back as the very same {"a"} object.
            return set;
        }
    }
}
