package com.allevan.core.localstorage;

import storage.config.ScopeKey;
import storage.config.ScopeNode;
import storage.config.StorageContainer;

/**
 * A named scope of the local storage below a parent scope; its properties (StorageDelegate) are
 * kept under the parent's keys followed by this name, in the parent's container.
 */
public abstract class StorageFeature implements ScopeNode {

    private final ScopeKey scopeKey;

    private final ScopeNode parent;

    protected StorageFeature(String name, ScopeNode parent) {
        this.scopeKey = new ScopeKey(name);
        this.parent = parent;
    }

    @Override
    public ScopeNode getParent() {
        return parent;
    }

    @Override
    public ScopeKey getScopeKey() {
        return scopeKey;
    }

    @Override
    public StorageContainer getContainer() {
        return parent.getContainer();
    }
}
