/*
 * Delegate contract that returns a property's value for a given receiver.
 */
package app.delegates;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty<T, V> {
    V getValue(T t, KProperty<?> kProperty);
}
