package storage.config;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The transform the value providers use when a property needs none: it returns the read (or
 * default) value as it is and ignores the scope.
 */
public final class DefaultFactory extends Lambda<Object> implements Function2<LocalStorage, Object, Object> {

    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {
        super(2);
    }

    @Override
    public Object invoke(LocalStorage scope, Object value) {
        return value;
    }
}
