package app.geomap

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.geomap.ui.GeoMapViewModel
import app.ui.ViewModelFactory
import com.allevan.maps.geomap.data.GeoMapData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.Geometry
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonParser
import app.maps2.AppContainer
import com.allevan.maps.geomap.data.LocationPinData
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import navigation.Navigator
import org.json.JSONObject

/**
 * The geo map of a GeoMapScreen: a Google map that draws the GeoJSON of the feature's data, turns
 * on the location layer once the location is granted (LocationRequestJob) and fits the camera to
 * the pins. Where Google Play services can't draw the map, the map view stays without tiles and
 * [geoJsonLayer] stays null.
 */
class GeoMapLayout(private val screen: Fragment, val data: GeoMapData) : FrameLayout(screen.requireContext()) {
    /** The GeoJSON's features: the map's pins. */
    val pins: List<GeoJsonFeature> = GeoJsonParser(JSONObject(data.geoJson.toString())).features

    /** The camera bounds that hold every coordinate of the pins; null without coordinates. */
    val pinBounds: LatLngBounds? = LatLngBounds.Builder().let { builder ->
        val points = pins.flatMap { coordinates(it.geometry) }
        points.forEach { builder.include(it) }
        if (points.isEmpty()) null else builder.build()
    }

    /** The GeoJSON drawn on the map, once the map is ready. */
    var geoJsonLayer: GeoJsonLayer? = null
        private set

    val activity: FragmentActivity? get() = screen.activity

    /** The geo map's view model, bound under ViewModel with GeoMapViewModel's class. */
    val useViewModel: MapLocationViewModel by lazy {
        ViewModelProvider(screen, ViewModelFactory()).get(GeoMapViewModel::class.java)
    }

    private val mapView = MapView(context)

    init {
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView.onCreate(Bundle())
        screen.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        })
        mapView.getMapAsync { map -> showOn(map) }
    }

    private fun showOn(map: GoogleMap) {
        geoJsonLayer = GeoJsonLayer(map, JSONObject(data.geoJson.toString())).also { layer ->
            layer.setOnFeatureClickListener { pin -> (pin as? GeoJsonFeature)?.let { onPinTap(it) } }
            layer.addLayerToMap()
        }
        screen.viewLifecycleOwner.lifecycleScope.launch { LocationRequestJob(this@GeoMapLayout).run() }
    }

    /**
     * A tap on a pin: the pin's properties are its [LocationPinData] (GeoJSON keeps the nested
     * objects as JSON text); the tap is tracked (geoMap/point_tap) and the app's navigator follows
     * its tap route from the map's screen (the location detail for a location's pin). A pin
     * without that data is not tappable.
     */
    fun onPinTap(pin: GeoJsonFeature) {
        val properties = JsonObject(pin.propertyKeys.associateWith { key ->
            val value: String? = pin.getProperty(key)
            if (value?.trimStart()?.startsWith("{") == true) Json.parseToJsonElement(value) else JsonPrimitive(value)
        })
        val pinData = runCatching { AppContainer.resolve<Json>().decodeFromJsonElement(LocationPinData.serializer(), properties) }
            .getOrElse { return }
        PointTapEvent(pinData.analytics.itemName, pinData.analytics.itemId.toString(), data.analytics.screenName).track(AppContainer.resolve<AnalyticsTracker>())
        AppContainer.resolve<Navigator>().navigate(pinData.onTap, screen)
    }

    /** Moves the camera so that every pin shows. */
    fun fitMapToFeatures() {
        val map = geoJsonLayer?.map ?: return
        val bounds = pinBounds ?: return
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (PIN_PADDING_DP * resources.displayMetrics.density).toInt()))
    }

    private fun coordinates(geometry: Any?): List<LatLng> = when (geometry) {
        is LatLng -> listOf(geometry)
        is Geometry<*> -> coordinates(geometry.geometryObject)
        is List<*> -> geometry.flatMap { coordinates(it) }
        else -> emptyList()
    }

    private companion object {
        const val PIN_PADDING_DP = 48
    }
}
