/*
 * Asks for location permission through the view model's settings session when the map's
 * my-location layer is off, and turns the layer on if permission is granted. In every case where a
 * map exists, it then fits the map to its features.
 */
package app.geomap

import kotlinx.coroutines.flow.first

/**
 * Job to request the current location.
 */
class LocationRequestJob(private val layout: GeoMapLayout) {

    /**
     * Run the job.
     */
    suspend fun run() {
        // Without a map, nothing runs, not even the fit.
        val map = layout.geoJsonLayer?.map ?: return
        if (!map.isMyLocationEnabled) {
            val activity = layout.activity
            if (activity != null) {
                val viewModel = layout.useViewModel
                val granted = viewModel.locationSettings.startSession(
                    activity,
                    viewModel.locationRequestDialog,
                    viewModel.deniedDialog,
                    false
                ).first()
                if (granted) {
                    map.isMyLocationEnabled = true
                }
            }
        }

        layout.fitMapToFeatures()
    }

}
