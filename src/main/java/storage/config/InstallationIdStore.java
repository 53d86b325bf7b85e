/*
 * Root scope node that keeps a per-installation identifier in local storage through a delegated
 * String property. The constructor gives a StorageDelegate a getter factory that builds a
 * ScopedValueProvider with a fresh random UUID as its default, and a setter factory that builds a
 * StringPropertySetter. It then writes the current value back, so the id is persisted right away.
 * On later constructions the stored string replaces the newly generated default.
 */
package storage.config;

import com.allevan.core.localstorage.LocalStorageProperty;
import com.allevan.core.localstorage.StorageDelegate;

import app.content.PropertyReferences;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import java.util.UUID;
import kotlin.reflect.KProperty;

public final class InstallationIdStore implements ScopeNode {

    public final ScopeKey scopeKey;

    public final StorageContainer container;

    public final StorageDelegate<String> store;

    public InstallationIdStore(StorageContainer container) {
        this.container = container;
        this.scopeKey = new ScopeKey("@");
        // A new UUID is generated on each construction, but it is used only when nothing is stored
        // yet.
        String installationId = UUID.randomUUID().toString();
        GetterFactory getterFactory = new GetterFactory(DefaultFactory.INSTANCE, installationId);
        SetterFactory setterFactory = new SetterFactory();
        this.store = new StorageDelegate<>(null, getterFactory, setterFactory);
        // The id is stored at once (the stored one is kept), so it stays for the installation.
        LocalStorageProperty<String> id = getInstallationId();
        id.setValue(id.getValue());
    }

    @Override
    public ScopeNode getParent() {
        // A null parent puts this node at the top of the scope chain.
        return null;
    }

    @Override
    public ScopeKey getScopeKey() {
        return this.scopeKey;
    }

    @Override
    public StorageContainer getContainer() {
        return this.container;
    }

    public final LocalStorageProperty<String> getInstallationId() {
        // The property reference in delegates[0] identifies which delegated property is being
        // read.
        return store.getValue(this, delegates[0]);
    }

    public static final KProperty[] delegates = new KProperty[]{PropertyReferences.createReference(InstallationIdStore.class, "installationId", "getInstallationId()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};

    public static final class GetterFactory extends Lambda implements Function2 {
        public final Object defaultValue;

        /**
         * The factory argument is not kept; invoke always passes DefaultFactory.INSTANCE to the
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
            // Each call builds a provider bound to the given key and container that carries the
            // UUID default.
            return new ScopedValueProvider(key, container, DefaultFactory.INSTANCE, defaultValue);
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
            // Writes go into the container under the same key, as JSON-encoded strings.
            return new StringPropertySetter(container, key);
        }
    }
}
