/*
 * Registers the location feature's bindings: two keyed condition handlers, a shared configuration
 * holder with a recipe factory over it, the location manager and the layout controller service.
 * Each binding is a lambda that resolves its own dependencies from the container only when it is
 * requested. LocationProvider, LocalStorage and RemoteStateDispatcher feed
 * ConcreteLocationManager, which joins Context, PermissionManager, storage and the holder in
 * ConcreteLocationService, which in turn feeds the permissions condition.
 */
package location.module;

import android.content.Context;

import binding.BindingKind;

import com.allevan.core.location.LocationRegionCondition;
import com.allevan.core.location.conditions.LocationPermissionsCondition;

import app.conditions.BindingProvider;
import app.conditions.ConditionHandler;

import content.config.LocationConfigRecipeFactory;

import app.di.ComponentModule;

import app.location2.LocationProvider;

import kotlin.Unit;

import app.container.Container;

import app.locator.ServiceLocator;

import app.location.ConcreteLocationManager;
import app.location.LocationSource;

import permissions.PermissionManager;

import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;

import remotestate.dispatch.RemoteStateDispatcher;

import app.layout3.ConcreteLocationService;
import app.layout3.LayoutController;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

public final class LocationModule implements ComponentModule {

    /**
     * Hands the container to the interface's default helper instead of keeping it in this module.
     */
    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        // Fails fast with an exception on a null registrar, before any binding is added.
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // location manager management
        {
            // Keyed by the region condition's KEY instead of Unit, so this ConditionHandler
            // binding sits beside the permissions one below; the key given at lookup selects which
            // handler is built.
            registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionHandler.class), BindingKind.SINGLETON, LocationRegionCondition.Companion.getKEY(), new BindingProvider(
                (Function2<Container, FeatureParams, ConditionHandler>) (bindSingleton, it) -> {
                    Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
                    Intrinsics.checkNotNullParameter(it, "it");

                    final Container container = bindSingleton;
                    final LocalStorage p0 = (LocalStorage) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                    // Re-checks the resolved storage, so a null from the container fails here
                    // under the name p0 rather than inside the condition.
                    Intrinsics.checkNotNullParameter(p0, "p0");

                    return new LocationRegionCondition(p0);
                }, 0
            ));

            // Bound as PROVIDER, not SINGLETON, so the factory may be rebuilt on each lookup, yet
            // every one wraps the single holder bound below. The holder is fetched only when this
            // lambda runs, so registering it after this line works.
            registrar.registerProvider(Reflection.getOrCreateKotlinClass(LocationConfigRecipeFactory.class), BindingKind.PROVIDER, Unit.INSTANCE, (bindSingleton, it) -> {
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
                Intrinsics.checkNotNullParameter(it, "it");

                final Container container = bindSingleton;
                final LocationConfigurationHolder p0 = (LocationConfigurationHolder) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                Intrinsics.checkNotNullParameter(p0, "p0");

                return new LocationConfigRecipeFactory(p0);
            });

            // One holder instance is shared by the recipe factory and the location service, which
            // both receive it from this binding; its flow holds null until some code sets a
            // configuration.
            registrar.registerProvider(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), BindingKind.SINGLETON, Unit.INSTANCE, (bindSingleton, it) -> {
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
                Intrinsics.checkNotNullParameter(it, "it");

                return new LocationConfigurationHolder();
            });

            // register location manager
            registrar.registerProvider(Reflection.getOrCreateKotlinClass(LocationSource.class), BindingKind.SINGLETON, Unit.INSTANCE, (bindSingleton, it) -> {

                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");

                Container container = bindSingleton;

                // Storage, provider and dispatcher are resolved in the order the
                // ConcreteLocationManager constructor takes them; the LocationProvider is the
                // geofence-backed GoogleGeolocationProvider when GeofenceModule's binding is the
                // one in the container.
                LocalStorage storage = (LocalStorage) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                LocationProvider provider = (LocationProvider) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocationProvider.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                RemoteStateDispatcher baseStore = (RemoteStateDispatcher) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                return new ConcreteLocationManager(storage, provider, baseStore);
            });

            // register location service
            registrar.registerProvider(Reflection.getOrCreateKotlinClass(LayoutController.class), BindingKind.SINGLETON, Unit.INSTANCE, (bindSingleton, it) -> {
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
                Intrinsics.checkNotNullParameter(it, "it");

                final Container container = bindSingleton;
                // Resolving LocationSource below runs the manager binding above, which resolves
                // LocationProvider and RemoteStateDispatcher in turn, so the first request for
                // this service builds the whole location chain.
                final Context p0 = (Context) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
                final PermissionManager p1 = (PermissionManager) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(PermissionManager.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
                final LocationSource p2 = (LocationSource) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocationSource.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
                final LocalStorage p3 = (LocalStorage) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(new Object[0])));
                final LocationConfigurationHolder p4 = (LocationConfigurationHolder) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocationConfigurationHolder.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                // The five arguments are checked in constructor order, so a null binding is
                // reported by its parameter name, p0 through p4.
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                Intrinsics.checkNotNullParameter(p3, "p3");
                Intrinsics.checkNotNullParameter(p4, "p4");

                return new ConcreteLocationService(p0, p1, p2, p3, p4);
            });
        }

        // location permission condition
        {
            // Second ConditionHandler binding, told apart from the region condition by
            // CONDITION_KEY; it needs LayoutController, so requesting it first also creates
            // ConcreteLocationService and everything beneath it.
            registrar.registerProvider(Reflection.getOrCreateKotlinClass(ConditionHandler.class), BindingKind.SINGLETON, LocationPermissionsCondition.Companion.getCONDITION_KEY(), new BindingProvider(
                (Function2<Container, FeatureParams, ConditionHandler>) (bindSingleton, it) -> {
                    Intrinsics.checkNotNullParameter(bindSingleton, "$this$null");
                    Intrinsics.checkNotNullParameter(it, "it");

                    final Container container = bindSingleton;
                    final LayoutController p0 = (LayoutController) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LayoutController.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

                    Intrinsics.checkNotNullParameter(p0, "p0");

                    return new LocationPermissionsCondition(p0);
                }, 0
            ));
        }
    }

}
