/*
 * String key-value store keyed by StorageKey; the providers and setters keep their JSON-encoded
 * values in it.
 */
package storage.config;

public interface StorageContainer {

    String get(StorageKey key);

    boolean contains(StorageKey storageKey);

    void put(StorageKey storageKey, String value);
}
