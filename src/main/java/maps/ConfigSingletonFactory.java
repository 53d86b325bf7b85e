/*
 * Supplies a new, empty MapsConfigurationHolder through a shared two-argument function that
 * ignores both arguments.
 */
package maps;

import recipe.maps.MapsConfigurationHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ConfigSingletonFactory extends Lambda implements Function2 {
    public static final ConfigSingletonFactory INSTANCE;

    public ConfigSingletonFactory() {
        super(2);
    }

    static {
        INSTANCE = new ConfigSingletonFactory();
    }

    @Override
    public Object invoke(Object object, Object object1) {
        // Each call makes a fresh holder; MapsModule registers this factory with
        // BindingKind.SINGLETON.
        return new MapsConfigurationHolder();
    }
}
