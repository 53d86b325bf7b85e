package app.delegates;

import reflect.KProperty;

import collection.util.Checks;

/**
 * Holds the value itself; subclasses override beforeChange to veto writes. thisRef is never
 * checked, so it may be null.
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {

    public V value;

    public ObservableProperty(V value) {
        this.value = value;
    }

    /**
     * The callback which is called before the change of the property is made. The value of the property will be changed only if this function returns `true`.
     * By default the callback always returns `true`
     * @param kProperty the property which is going to be changed
     * @param oldValue the old value of the property
     * @param newValue the new value of the property
     */
    public boolean beforeChange(KProperty<?> kProperty, V oldValue, V newValue) {
        return true;
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> kProperty) {
        Checks.checkNotNullParameter(kProperty, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> kProperty, V value) {
        Checks.checkNotNullParameter(kProperty, "property");
        // A false result returns before assignment, leaving the old value unchanged.
        if (!beforeChange(kProperty, this.value, value)) { return; }
        this.value = value;
    }
}
