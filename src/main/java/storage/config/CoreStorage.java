package storage.config;

/**
 * A store in the "core" scope below the given parent, the same scope name that RemoteStateStore
 * uses.
 */
public final class CoreStorage extends BaseStore {

    public CoreStorage(ParentStore parentStore) {
        super("core", parentStore);
    }
}
