/*
 * Storage feature named "core" under the installation store, with one delegated Integer property:
 * the version code of the last sent remote state. Reads go through IntegerScopedProvider with a
 * default of -1, and writes go through IntegerPropertySetter. The nested factories handed to the
 * StorageDelegate build both of these for each key and container.
 */
package storage.config;

import com.allevan.core.localstorage.LocalStorageProperty;
import com.allevan.core.localstorage.StorageDelegate;
import com.allevan.core.localstorage.StorageFeature;

import app.content.PropertyReferences;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class RemoteStateStore extends StorageFeature {

    public final StorageDelegate<Integer> versionStore;

    /** The installation store this one is kept under. */
    public final InstallationIdStore preferences;

    public RemoteStateStore(InstallationIdStore storage) {
        // Uses the same feature name as CoreStorage, but with the installation store as its
        // parent.
        super("core", storage);
        this.preferences = storage;
        Integer defaultVersion = -1;
        GetterFactory getterFactory = new GetterFactory(DefaultFactory.INSTANCE, defaultVersion);
        SetterFactory setterFactory = new SetterFactory();
        this.versionStore = new StorageDelegate<>(null, getterFactory, setterFactory);
    }

    /**
     * The version code of the remote state last sent; -1 until one has been stored.
     */
    public final LocalStorageProperty<Integer> getLastSentRemoteStateVersionCode() {
        return versionStore.getValue(this, delegates[0]);
    }

    /**
     * Property reference for lastSentRemoteStateVersionCode, which the getter reads through index
     * 0.
     */
    public static final KProperty[] delegates = {PropertyReferences.createReference(RemoteStateStore.class, "lastSentRemoteStateVersionCode", "getLastSentRemoteStateVersionCode()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};

    public static final class GetterFactory extends Lambda implements Function2 {
        public final Object defaultValue;

        /**
         * The factory argument is not kept; DefaultFactory.INSTANCE is always given to the
         * provider.
         */
        public GetterFactory(Function2 factory, Object defaultValue) {
            super(2);
            this.defaultValue = defaultValue;
        }

        @Override
        public Object invoke(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            return new IntegerScopedProvider(key, container, DefaultFactory.INSTANCE, defaultValue);
        }
    }

    public static final class SetterFactory extends Lambda implements Function2 {
        public SetterFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            StorageKey key = (StorageKey) o;
            StorageContainer container = (StorageContainer) o1;
            // Pairs with the provider above: values are written as JSON ints and read back as
            // nullable Integers.
            return new IntegerPropertySetter(container, key);
        }
    }
}
