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

import he.r_2;

import inject.Container;

import locator.ServiceLocator;

import app.location.ConcreteLocationManager;
import manager.LocationManager;

import permissions.PermissionManager;

import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;

import remotestate.RemoteStateStore;

import service.LayoutService;
import service.LocationService;

import storage.LocalStorage;

import collection.util.l_2;
import collection.util.y_2;

/**
 * Registers the location conditions, the configuration holder, and the location manager and
 * service. Context, LocalStorage, PermissionManager, RemoteStateStore and LocationProvider are not
 * bound here, so the modules binding them must share this container.
 */
public final class LocationModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        l_2.d(registrar, "registrar");

        // location manager management
        {
            // Both condition handlers bind ConditionHandler. Only their typeKey qualifier tells
            // them apart, so each condition type needs its own key.
            registrar.registerProvider(y_2.a(ConditionHandler.class), BindingKind.SINGLETON, LocationRegionCondition.typeKey, new BindingProvider<ConditionHandler>(
                (bindSingleton, it) -> {
                    l_2.d(bindSingleton, "$this$null");
                    l_2.d(it, "it");

                    final Container container = bindSingleton;
                    final LocalStorage p0 = (LocalStorage) ServiceLocator.resolve(container.get(y_2.a(LocalStorage.class), r_2.a, new FeatureParams(new Object[0])));

                    l_2.d(p0, "p0");

                    return new LocationRegionCondition(p0);
                }, 0
            ));

            // Bound as PROVIDER rather than SINGLETON. Every factory it yields wraps the one
            // singleton holder, so all factories read the same configuration.
            registrar.registerProvider(y_2.a(LocationConfigRecipeFactory.class), BindingKind.PROVIDER, r_2.a, (bindSingleton, it) -> {
                l_2.d(bindSingleton, "$this$null");
                l_2.d(it, "it");

                final Container container = bindSingleton;
                final LocationConfigurationHolder p0 = (LocationConfigurationHolder) ServiceLocator.resolve(container.get(y_2.a(LocationConfigurationHolder.class), r_2.a, new FeatureParams(new Object[0])));

                l_2.d(p0, "p0");

                return new LocationConfigRecipeFactory(p0);
            });

            // A single instance is needed because the service and every recipe factory must
            // observe the same configuration updates.
            registrar.registerProvider(y_2.a(LocationConfigurationHolder.class), BindingKind.SINGLETON, r_2.a, (bindSingleton, it) -> {
                l_2.d(bindSingleton, "$this$null");
                l_2.d(it, "it");

                return new LocationConfigurationHolder();
            });

            // register location manager
            registrar.registerProvider(y_2.a(LocationManager.class), BindingKind.SINGLETON, r_2.a, (bindSingleton, it) -> {

                l_2.d(bindSingleton, "$this$bindSingleton");
                l_2.d(it, "it");

                Container container = bindSingleton;

                LocalStorage storage = (LocalStorage) ServiceLocator.resolve(container.get(y_2.a(LocalStorage.class), r_2.a, new FeatureParams(new Object[0])));

                // Bound as a GoogleGeofenceManager in GeofenceModule.
                LocationProvider provider = (LocationProvider) ServiceLocator.resolve(container.get(y_2.a(LocationProvider.class), r_2.a, new FeatureParams(new Object[0])));

                RemoteStateStore baseStore = (RemoteStateStore) ServiceLocator.resolve(container.get(y_2.a(RemoteStateStore.class), r_2.a, new FeatureParams(new Object[0])));

                return new ConcreteLocationManager(storage, provider, baseStore);
            });

            // register location service
            registrar.registerProvider(y_2.a(LocationService.class), BindingKind.SINGLETON, r_2.a, (bindSingleton, it) -> {
                l_2.d(bindSingleton, "$this$null");
                l_2.d(it, "it");

                final Container container = bindSingleton;
                // LocationManager and the holder resolve to the singletons bound above, so this
                // service shares state with the conditions and the recipe factories.
                final Context p0 = (Context) ServiceLocator.resolve(container.get(y_2.a(Context.class), r_2.a, new FeatureParams(new Object[0])));
                final PermissionManager p1 = (PermissionManager) ServiceLocator.resolve(container.get(y_2.a(PermissionManager.class), r_2.a, new FeatureParams(new Object[0])));
                final LocationManager p2 = (LocationManager) ServiceLocator.resolve(container.get(y_2.a(LocationManager.class), r_2.a, new FeatureParams(new Object[0])));
                final LocalStorage p3 = (LocalStorage) ServiceLocator.resolve(container.get(y_2.a(LocalStorage.class), r_2.a, new FeatureParams(new Object[0])));
                final LocationConfigurationHolder p4 = (LocationConfigurationHolder) ServiceLocator.resolve(container.get(y_2.a(LocationConfigurationHolder.class), r_2.a, new FeatureParams(new Object[0])));

                l_2.d(p0, "p0");
                l_2.d(p1, "p1");
                l_2.d(p2, "p2");
                l_2.d(p3, "p3");
                l_2.d(p4, "p4");

                return new LayoutService(p0, p1, p2, p3, p4);
            });
        }

        // location permission condition
        {
            // This resolves LocationService, which in turn resolves LocationManager and
            // LocationProvider. Requesting this condition first therefore builds the whole
            // location chain.
            registrar.registerProvider(y_2.a(ConditionHandler.class), BindingKind.SINGLETON, LocationPermissionsCondition.typeKey, new BindingProvider<ConditionHandler>(
                (bindSingleton, it) -> {
                    l_2.d(bindSingleton, "$this$null");
                    l_2.d(it, "it");

                    final Container container = bindSingleton;
                    final LocationService p0 = (LocationService) ServiceLocator.resolve(container.get(y_2.a(LocationService.class), r_2.a, new FeatureParams(new Object[0])));

                    l_2.d(p0, "p0");

                    return new LocationPermissionsCondition(p0);
                }, 0
            ));
        }
    }

}
