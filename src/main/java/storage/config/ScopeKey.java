package storage.config;

/**
 * Key of one scope node in the local-storage tree. The root node uses "@", which the value
 * providers read as the "project" scope.
 */
public final class ScopeKey {

    private final String name;

    public ScopeKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScopeKey && name.equals(((ScopeKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
