package com.allevan.core.localstorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import storage.config.ScopeNode;
import storage.config.StorageContainer;
import storage.config.StorageKey;

/**
 * Property delegate of a storage scope (StorageFeature or the root): for the property it is
 * asked for, it makes the StorageKey under the scope, gets a reader from readerFactory and a
 * writer from writerFactory (both called with the key and the scope's container) and returns
 * them as a LocalStorageProperty.
 */
public final class StorageDelegate<T> {

    /**
     * Stored name of the property; when null, the property's own name.
     */
    private final String name;

    private final Function2<StorageKey, StorageContainer, ? extends Function0<? extends T>> readerFactory;

    private final Function2<StorageKey, StorageContainer, ? extends Function1<? super T, Unit>> writerFactory;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public StorageDelegate(String name, Function2 readerFactory, Function2 writerFactory) {
        this.name = name;
        this.readerFactory = readerFactory;
        this.writerFactory = writerFactory;
    }

    public LocalStorageProperty<T> getValue(ScopeNode thisRef, KProperty<?> property) {
        StorageKey key = StorageKey.of(thisRef, name != null ? name : property.getName());
        StorageContainer container = thisRef.getContainer();
        return new LocalStorageProperty<>(key, container, readerFactory.invoke(key, container),
                writerFactory.invoke(key, container));
    }
}
