package app.redirection;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import analytics.AnalyticsTracker;

import app.maps2.AppContainer;

import binding.BindingKind;

import com.allevan.app.location.GeofenceBroadcastReceiver;

import com.allevan.core.localstorage.LocalStorage;

import storage.config.StorageComponent;

import app.di.ComponentModule;

import app.geofence.GoogleGeolocationProvider;

import app.location2.LocationProvider;

import kotlin.Unit;

import app.container.Container;

import java.util.Set;

import app.locator.ServiceLocator;

import metrics.MetricsDispatcher;

import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import kotlin.collections.SetsKt;

/**
 * Binds metrics, config and the geofencing LocationProvider as singletons. The location bindings
 * in LocationModule resolve the LocationProvider bound here, so both modules must be registered in
 * the same container.
 */
public final class GeofenceModule implements ComponentModule {

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {

        // set metrics resolver
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        registrar.registerProvider(Reflection.getOrCreateKotlinClass(Set.class), BindingKind.SINGLETON, Unit.INSTANCE, (bindSingleton, it) -> {

            Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(it, "it");
            
            return SetsKt.setOf(new MetricsDispatcher(
                new AnalyticsTracker()
            ));
        });

        // set config resolver
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(LocalStorage.class), BindingKind.SINGLETON, Unit.INSTANCE, (bindSingleton, it) -> {

            Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(it, "it");

            // The config store is the app's local storage, made as StorageComponent makes it.
            // StorageComponent, registered after this module, binds it again (as a provider,
            // following the content's project) and so takes over this binding.
            return StorageComponent.KeysetProvider.INSTANCE.invoke(
                bindSingleton, it
            );
        });

        // register geofence manager
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(LocationProvider.class), BindingKind.SINGLETON, Unit.INSTANCE, (bindSingleton, it) -> {

            Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(it, "it");

            // Context comes from the application container, not the container passed to this
            // lambda, so that container must already hold a Context when this binding is first
            // built.
            Container container = AppContainer.getContainer();
            Context context = (Context) ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FeatureParams(new Object[0])));

            GeofencingClient geotracker = LocationServices.getGeofencingClient(context);

            // pending intent delivering geofence events to the broadcast receiver
            Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
            intent.setAction("com.allevan.app.ACTION_GEOFENCE_EVENT");
            // Request code 0, this component and this action identify the PendingIntent.
            // FLAG_UPDATE_CURRENT reuses an existing matching one and replaces its extras instead
            // of creating a second.
            // FLAG_MUTABLE (needed from target SDK 31 on): Play services fills the geofence extras
            // into this intent.
            PendingIntent tracker = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            FusedLocationProviderClient fusedTracker = LocationServices.getFusedLocationProviderClient(context);

            return new GoogleGeolocationProvider(geotracker, tracker, fusedTracker);
        });
    }

}
