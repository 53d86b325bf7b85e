package app.location

import com.allevan.core.location.recipe.Region

// The region fields under the names the location manager and the geofence provider read them by.

/** The region id ("id" in the configuration); also the geofence request id. */
val Region.id: Int get() = regionId

/** The region's centre. */
val Region.locationPointRecipe: android.location.Location get() = location

/** The radius in metres, as the Float that geofences and Location.distanceTo use. */
val Region.radius: Float get() = radiusInMeters.toFloat()
