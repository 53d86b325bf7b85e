/*
 * Forwards each triggering geofence to the receiver's region selection, passing the notify flag
 * through unchanged.
 */
package app.geofence

import com.google.android.gms.location.GeofencingEvent
import com.allevan.app.location.GeofenceBroadcastReceiver

suspend fun GeofenceBroadcastReceiver.handleGeofencingEvent(geofencingEvent: GeofencingEvent, shouldNotify: Boolean) {
    // Request ids that do not parse as integers are skipped silently.
    geofencingEvent.triggeringGeofences
        .mapNotNull { it.requestId.toIntOrNull() }
        .forEach { regionId -> location.value.selectRegion(regionId, shouldNotify) }
}
