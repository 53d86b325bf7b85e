package com.allevan.core.localstorage;

import java.util.concurrent.atomic.AtomicReference;

import storage.config.InstallationIdStore;
import storage.config.StorageContainer;

/**
 * The app's local storage for one project: the key-value container (encrypted shared preferences,
 * or memory when there is no Context; see storage.config.StorageComponent, which binds it) and the
 * scope tree over it. getStorage() is the root of that tree; the named scopes (StorageFeature
 * subclasses such as CoreStorage, LorroRenModule or PermissionsFeature) are built on it, and their
 * properties (LocalStorageProperty) read and write the container.
 * <p>
 * The value providers also build one for the scope of the key they read and hand it to their
 * transform; there the name is the scope's name ("project" for the root).
 */
public final class LocalStorage {

    /**
     * The project whose storage the next LocalStorage binding opens; when null the binding takes
     * the project of the run configuration. Set once (compareAndSet) when content is persisted.
     */
    public static final AtomicReference<String> pendingProject = new AtomicReference<>(null);

    private final String name;

    private final StorageContainer container;

    private InstallationIdStore storage;

    public LocalStorage(String name, StorageContainer container) {
        this.name = name;
        this.container = container;
    }

    /**
     * The project (or scope) name.
     */
    public String getName() {
        return name;
    }

    public StorageContainer getContainer() {
        return container;
    }

    /**
     * The root scope ("@") over the container, built once per LocalStorage.
     */
    public synchronized InstallationIdStore getStorage() {
        if (storage == null) {
            storage = new InstallationIdStore(container);
        }
        return storage;
    }

    @Override
    public String toString() {
        return "LocalStorage(" + name + ")";
    }
}
