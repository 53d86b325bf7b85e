package maps;

import recipe.maps.MapsConfigurationHolder;

import te.p_2;

import collection.util.m_2;

public final class ConfigSingletonFactory extends m_2 implements p_2 {
    public static final ConfigSingletonFactory INSTANCE;

    public ConfigSingletonFactory() {
        super(2);
    }

    static {
        INSTANCE = new ConfigSingletonFactory();
    }

    /**
     * Ignores both arguments and builds a new holder; the singleton binding limits how often this
     * runs.
     */
    @Override
    public Object i(Object object, Object object1) {
        return new MapsConfigurationHolder();
    }
}
