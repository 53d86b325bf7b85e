/*
 * Stand-in for the device side of Google Play services' location APIs (play-services-location 17):
 * the real GeofencingClient and FusedLocationProviderClient reach a Play services app on the
 * device, which Robolectric and plain JVMs lack ("LocationServices.API is not available on this
 * device"). These subclasses keep the library's classes and answer as the device does: the last
 * location from the platform LocationManager (which Robolectric's ShadowLocationManager drives),
 * geofences kept per request id with their PendingIntent, and a transition that the device reports
 * for registered geofences sent through their PendingIntent with the extras that
 * GeofencingEvent.fromIntent reads. Every Robolectric run installs them in place of LocationServices'
 * clients (src/test/resources/robolectric.properties).
 */
package playservices.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class DeviceLocationServices {
    private static final Map<String, Geofence> geofences = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> intents = new LinkedHashMap<>();
    private static Context context;

    private DeviceLocationServices() {
    }

    /** The request ids of the geofences registered now. */
    public static synchronized Set<String> registeredGeofences() {
        return new TreeSet<>(geofences.keySet());
    }

    /**
     * The device detects [transition] (Geofence.GEOFENCE_TRANSITION_*) at [location] for the
     * registered geofences among [requestIds]: one broadcast per PendingIntent, as Play services
     * sends it.
     */
    public static void report(int transition, Location location, String... requestIds) throws PendingIntent.CanceledException {
        Map<PendingIntent, ArrayList<byte[]>> triggered = new LinkedHashMap<>();
        synchronized (DeviceLocationServices.class) {
            for (String id : requestIds) {
                if (!geofences.containsKey(id)) continue;
                triggered.computeIfAbsent(intents.get(id), k -> new ArrayList<>())
                        .add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) geofences.get(id)));
            }
        }
        for (Map.Entry<PendingIntent, ArrayList<byte[]>> entry : triggered.entrySet()) {
            Intent fillIn = new Intent()
                    .putExtra("com.google.android.location.intent.extra.transition", transition)
                    .putExtra("com.google.android.location.intent.extra.geofence_list", entry.getValue())
                    .putExtra("com.google.android.location.intent.extra.triggering_location", location);
            entry.getKey().send(context, 0, fillIn);
        }
    }

    /** The geofencing client: registrations kept on the device, every call succeeds. */
    public static final class Geofencing extends GeofencingClient {
        public Geofencing(Context context) {
            super(context);
            DeviceLocationServices.context = context.getApplicationContext();
        }

        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
            synchronized (DeviceLocationServices.class) {
                for (Geofence geofence : request.getGeofences()) {
                    geofences.put(geofence.getRequestId(), geofence);
                    intents.put(geofence.getRequestId(), pendingIntent);
                }
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent pendingIntent) {
            synchronized (DeviceLocationServices.class) {
                for (String id : new ArrayList<>(intents.keySet())) {
                    if (intents.get(id).equals(pendingIntent)) removeGeofence(id);
                }
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(List<String> requestIds) {
            synchronized (DeviceLocationServices.class) {
                for (String id : requestIds) removeGeofence(id);
            }
            return Tasks.forResult(null);
        }

        private static void removeGeofence(String id) {
            geofences.remove(id);
            intents.remove(id);
        }
    }

    /** The fused location client: the newest last known location of the platform's providers. */
    public static final class FusedLocation extends FusedLocationProviderClient {
        private final LocationManager locationManager;

        public FusedLocation(Context context) {
            super(context);
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public Task<Location> getLastLocation() {
            Location last = null;
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            }
            return Tasks.forResult(last);
        }
    }
}
