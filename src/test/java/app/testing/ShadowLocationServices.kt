package app.testing

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import playservices.location.DeviceLocationServices

/**
 * Installs the device-side stand-in of Play services' location (stubs/playservices/location):
 * LocationServices hands out its clients, so GeofenceModule's provider runs against it. Every run
 * installs it (shadows= in src/test/resources/robolectric.properties), as a device has Play services.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient = DeviceLocationServices.Geofencing(context)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = DeviceLocationServices.FusedLocation(context)
    }
}
