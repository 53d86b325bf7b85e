/*
 * Contract for a module: it is given a resolving container and registers its bindings with a
 * registrar.
 */
package app.di;

import app.container.Container;
import app.registry.ComponentRegistrar;

import kotlin.jvm.internal.Intrinsics;

public interface ComponentModule {
    void setResolver(Container container);

    void register(ComponentRegistrar componentRegistrar);

    final class ComponentModuleDefaults {
        /**
         * Shared default that only rejects a null container and stores nothing.
         */
        public static void setResolver(ComponentModule componentModule, Container container) {
            Intrinsics.checkNotNullParameter(container, "resolver");
        }
    }
}
