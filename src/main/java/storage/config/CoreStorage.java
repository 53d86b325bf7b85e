/*
 * Storage feature named "core", placed under the given parent scope node.
 */
package storage.config;

import com.allevan.core.localstorage.StorageFeature;

public final class CoreStorage extends StorageFeature {

    public CoreStorage(ScopeNode parentStore) {
        super("core", parentStore);
    }
}
