package com.allevan.core.localstorage;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import storage.config.StorageContainer;
import storage.config.StorageKey;

/**
 * One stored value, as StorageDelegate hands it out. value reads the container through the reader
 * (the stored value, or the default when none is stored) and writes it through the writer; state
 * is an observable copy that every property object for the same container and key shares, so a
 * value set through one is seen by collectors of another.
 */
public final class LocalStorageProperty<T> {

    /**
     * The shared states, per container and key path; a container's states go with it.
     */
    private static final Map<StorageContainer, Map<String, MutableStateFlow<Object>>> states =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final StorageKey key;

    private final Function0<? extends T> reader;

    private final Function1<? super T, Unit> writer;

    private final MutableStateFlow<T> state;

    @SuppressWarnings("unchecked")
    public LocalStorageProperty(StorageKey key, StorageContainer container, Function0<? extends T> reader,
            Function1<? super T, Unit> writer) {
        this.key = key;
        this.reader = reader;
        this.writer = writer;
        Map<String, MutableStateFlow<Object>> byKey;
        synchronized (states) {
            byKey = states.get(container);
            if (byKey == null) {
                byKey = new ConcurrentHashMap<>();
                states.put(container, byKey);
            }
        }
        this.state = (MutableStateFlow<T>) byKey.computeIfAbsent(key.getPath(),
                path -> StateFlowKt.MutableStateFlow((Object) reader.invoke()));
    }

    public StorageKey getKey() {
        return key;
    }

    /**
     * The stored value, read from the container on each call; the default when nothing is stored.
     */
    public T getValue() {
        return reader.invoke();
    }

    /**
     * Writes the value to the container and then publishes it on state.
     */
    public void setValue(T value) {
        writer.invoke(value);
        state.setValue(value);
    }

    /** getValue() under the name the check-in and attendee code read a stored credential by. */
    public T get() {
        return getValue();
    }

    /** setValue() under the name those callers write (or clear, with null) a credential by. */
    public void set(T value) {
        setValue(value);
    }

    public MutableStateFlow<T> getState() {
        return state;
    }

    public Function0<? extends T> getReader() {
        return reader;
    }

    public Function1<? super T, Unit> getWriter() {
        return writer;
    }

    @Override
    public String toString() {
        return "LocalStorageProperty(" + key + ")";
    }
}
