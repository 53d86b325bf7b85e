package storage.config;

/**
 * A node of the local-storage scope tree: the root (InstallationIdStore, parent null) or a named
 * scope below it (com.allevan.core.localstorage.StorageFeature). The keys of a node's properties
 * are made from the scope keys on the path from the root down to the node.
 */
public interface ScopeNode {

    ScopeNode getParent();

    ScopeKey getScopeKey();

    StorageContainer getContainer();
}
