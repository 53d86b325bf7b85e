/*
 * Registers the permission services as container singletons. register binds PermissionManager to
 * PermissionManagerFactory, and binds PermissionStore to a lambda that wraps the resolved
 * LocalStorage. When the factory runs, it resolves Context, LocalStorage and PermissionStore from
 * the container and passes them to ConcretePermissionManager. The manager and its store therefore
 * both draw on whatever LocalStorage binding the container returns.
 */
package app.permissions;

import android.content.Context;
import binding.BindingKind;
import app.container.Container;
import app.di.ComponentModule;
import app.locator.ServiceLocator;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import app.store.PermissionStore;
import com.allevan.core.localstorage.LocalStorage;
import com.allevan.lorroren.permissions.ConcretePermissionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import permissions.PermissionManager;

public final class PermissionsPlugin implements ComponentModule {
    @Override
    public void setResolver(Container container) {
        // Resolver handling is left to the ComponentModule defaults; the plugin has no fields and
        // holds no container.
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // PermissionManager is bound before PermissionStore, but the store is looked up only when
        // the factory's invoke runs, not during this call.
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(PermissionManager.class), BindingKind.SINGLETON, Unit.INSTANCE,
                PermissionManagerFactory.INSTANCE
        );
        // The record of the permissions asked for, kept in the local storage; the manager gets it.
        registrar.registerProvider(
                Reflection.getOrCreateKotlinClass(PermissionStore.class), BindingKind.SINGLETON, Unit.INSTANCE,
                (container, params) -> new PermissionStore((LocalStorage) ServiceLocator.unwrap(
                        container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(new Object[0]))))
        );
    }

    public static final class PermissionManagerFactory extends Lambda
            implements Function2 {
        /**
         * The factory is stateless, and register passes this one shared object as the binding.
         */
        public static final PermissionManagerFactory INSTANCE = new PermissionManagerFactory();

        @Override
        public Object invoke(Object container,
                             Object featureParams) {
            Container container2 = (Container) container;
            FeatureParams params = (FeatureParams) featureParams;
            Intrinsics.checkNotNullParameter(container2, "$this$bindSingleton");
            // The params are only null-checked; each dependency below is resolved with its own
            // empty FeatureParams.
            Intrinsics.checkNotNullParameter(params, "it");
            // The resolution order is Context, LocalStorage, PermissionStore; each result is
            // unwrapped through ServiceLocator and cast, so a binding of another type fails here
            // with ClassCastException.
            Context context = (Context) ServiceLocator.unwrap(
                    container2.resolve(
                            Reflection.getOrCreateKotlinClass(Context.class),
                            Unit.INSTANCE,
                            new FeatureParams(new Object[0])
                    )
            );

            return new ConcretePermissionManager(
                    context,
                    (LocalStorage) ServiceLocator.unwrap(
                            container2.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(new Object[0]))
                    ),
                    (PermissionStore) ServiceLocator.unwrap(
                            container2.resolve(Reflection.getOrCreateKotlinClass(PermissionStore.class), Unit.INSTANCE, new FeatureParams(new Object[0]))
                    ),
                    null,
                    8
            );
        }

        public PermissionManagerFactory() {
            super(2);
        }
    }
}
