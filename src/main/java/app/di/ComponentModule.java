package app.di;

import app.container.Container;
import app.registry.ComponentRegistrar;

import collection.util.l_2;

public interface ComponentModule {
    void setResolver(Container container);

    void register(ComponentRegistrar componentRegistrar);

    final class ComponentModuleDefaults {
        /**
         * Default hook that takes the container and keeps nothing, so stateless modules can
         * delegate here.
         */
        public static void setResolver(ComponentModule componentModule, Container container) {
            l_2.d(container, "resolver");
        }
    }
}
