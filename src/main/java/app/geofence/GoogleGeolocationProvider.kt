/*
 * Implements LocationProvider on top of Google Play services geofencing and the fused location
 * client. checkRegions registers one circular enter/exit geofence per region, and requestLocation
 * removes every geofence tied to the same PendingIntent, so that intent is the shared key linking
 * both calls. Both run asynchronously: a failure is sent to the app's error reporter, and the
 * optional callback runs only on success. lastKnownLocation wraps one fused-location lookup in a
 * cold flow that emits a single value per collection.
 */
package app.geofence

import android.app.PendingIntent
import app.core.appEnvironment
import app.diagnostics.reportError
import app.location.id
import app.location.radius
import app.location2.LocationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.allevan.core.location.recipe.Region
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.asDeferred

class GoogleGeolocationProvider(
    private val geofencingClient: GeofencingClient,
    private val geofencePendingIntent: PendingIntent,
    private val fusedLocationClient: FusedLocationProviderClient
) : LocationProvider {
    override fun requestLocation(callback: (() -> Unit)?) {
        // Removal is by PendingIntent, so it clears all geofences that checkRegions registered
        // with this intent, not a chosen subset.
        geofencingClient.removeGeofences(geofencePendingIntent)
            .asDeferred()
            .invokeOnCompletion { error ->
                if (error != null) {
                    reportError(appEnvironment().errorReporter(), error)
                } else {
                    callback?.invoke()
                }
            }
    }

    override fun lastKnownLocation() = flow { emit(fusedLocationClient.lastLocation.asDeferred().await()) }

    override fun checkRegions(regions: List<Region>, callback: (() -> Unit)?) {
        // On an empty list nothing is registered and the callback is never invoked.
        if (regions.isEmpty()) return
        val addList = regions.map { region ->
            Geofence.Builder()
                .setRequestId(region.id.toString())
                .setCircularRegion(region.location.latitude, region.location.longitude, region.radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        }

        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(addList)
            .build()

        geofencingClient.addGeofences(request, geofencePendingIntent)
            .asDeferred()
            .invokeOnCompletion { error ->
                if (error != null) {
                    reportError(appEnvironment().errorReporter(), error)
                } else {
                    callback?.invoke()
                }
            }
    }
}
