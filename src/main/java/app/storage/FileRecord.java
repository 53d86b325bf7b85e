/*
 * Immutable pair of a storage config and a path string, both fixed at construction.
 */
package app.storage;

import storage.config.StorageConfig;

public final class FileRecord {
    public final StorageConfig source;
    public final String path;

    public FileRecord(StorageConfig storageConfig, String str2) {
        super();
        this.source = storageConfig;
        this.path = str2;
    }
}
