package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.appEnvironment
import app.diagnostics.reportError
import app.geofence.handleGeofencingEvent
import app.location.LocationSource
import app.maps2.AppContainer
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the geofence transitions that Play services sends through the PendingIntent of
 * app.redirection.GeofenceModule (action [ACTION_GEOFENCE_EVENT], declared in the manifest). An
 * enter (or dwell) selects each triggering region in the location manager, an exit leaves it; the
 * manager stores the region ids and sends the "regions" remote state when they change.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /** The location manager bound in location.module.LocationModule, looked up on first event. */
    val location: Lazy<LocationSource> = lazy { AppContainer.resolve<LocationSource>() }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_GEOFENCE_EVENT) return
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError()) {
            AppContainer.logWarn(AppContainer.logger, "Geofence event error: " + GeofenceStatusCodes.getStatusCodeString(event.errorCode))
            return
        }
        val inside = when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_DWELL -> true
            Geofence.GEOFENCE_TRANSITION_EXIT -> false
            else -> return
        }
        // The region update suspends (it may send remote state), so the broadcast is kept
        // pending until it is done. goAsync is null when onReceive is called directly.
        val pending: PendingResult? = goAsync()
        scope.launch {
            try {
                handleGeofencingEvent(event, inside)
            } catch (error: Throwable) {
                reportError(appEnvironment().errorReporter(), error)
            } finally {
                pending?.finish()
            }
        }
    }

    companion object {
        const val ACTION_GEOFENCE_EVENT = "com.allevan.app.ACTION_GEOFENCE_EVENT"

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
