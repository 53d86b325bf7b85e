package storage.config;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The StorageContainer behind LocalStorage: the "localStorage" shared preferences (encrypted by
 * StorageComponent) when built with them, otherwise an in-memory map that lasts as long as the
 * process. Values are the JSON strings the property setters write, kept under the key's path.
 */
public final class StorageFactory implements StorageContainer {

    private final SharedPreferences preferences;

    private final ConcurrentHashMap<String, String> memory;

    /**
     * In-memory container, for when no Context resolves.
     */
    public StorageFactory() {
        this.preferences = null;
        this.memory = new ConcurrentHashMap<>();
    }

    public StorageFactory(SharedPreferences preferences) {
        this.preferences = preferences;
        this.memory = null;
    }

    @Override
    public String get(StorageKey key) {
        if (preferences == null) {
            return memory.get(key.getPath());
        }
        return preferences.getString(key.getPath(), null);
    }

    @Override
    public boolean contains(StorageKey key) {
        if (preferences == null) {
            return memory.containsKey(key.getPath());
        }
        return preferences.contains(key.getPath());
    }

    /**
     * A null value removes the key. Writes to the preferences are committed at once, so a value
     * is on disk before the next app start.
     */
    @Override
    public void put(StorageKey key, String value) {
        if (preferences == null) {
            if (value == null) {
                memory.remove(key.getPath());
            } else {
                memory.put(key.getPath(), value);
            }
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key.getPath());
        } else {
            editor.putString(key.getPath(), value);
        }
        editor.commit();
    }
}
