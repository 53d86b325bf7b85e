package storage.config;

/**
 * Key of one stored property. name is the key of the scope that holds the property ("@" for the
 * root), which the value providers turn into the scope handed to their transform; path is the
 * whole key under which the container keeps the value: the scope keys from the root down, then
 * the property name, joined by dots (e.g. "@.lorroRen.permissions.askedPermissions").
 */
public final class StorageKey {

    private final String name;

    private final String path;

    public StorageKey(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**
     * Builds the key of the property named propertyName held by node.
     */
    public static StorageKey of(ScopeNode node, String propertyName) {
        StringBuilder path = new StringBuilder(propertyName);
        for (ScopeNode n = node; n != null; n = n.getParent()) {
            path.insert(0, '.').insert(0, n.getScopeKey().getName());
        }
        return new StorageKey(node.getScopeKey().getName(), path.toString());
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageKey && path.equals(((StorageKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
