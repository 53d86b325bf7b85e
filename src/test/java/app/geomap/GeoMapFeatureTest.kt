/*
 * Resolves the "Maps.GeoMap" feature from its key and GeoJSON parameters, then attaches the
 * resulting GeoMapScreen to a started MainActivity. The test reads the screen's layout: its pins,
 * the bounds that enclose the pins, and the text of the dialog shown when location access is
 * refused. A GeoJSON object without features is refused with FeatureError.Invalid, and the error
 * carries the full parameters.
 */
package app.geomap

import app.feature.FeatureError
import app.geomap.ui.GeoMapScreen
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.google.android.gms.maps.model.LatLng
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The geo map feature ("Maps.GeoMap"), reached as navigation reaches it: through the started app's
 * feature resolver, by its key, with the feature's GeoJSON as parameters.
 */
@RunWith(RobolectricTestRunner::class)
class GeoMapFeatureTest {
    private val key = FeatureKey("Maps.GeoMap", 1)

    /**
     * geoJson is embedded as a raw JSON value, not as a quoted string, so it must already be valid
     * JSON.
     */
    private fun params(geoJson: String): JsonElement =
        Json.parseToJsonElement("""{"geoJson":$geoJson,"analytics":{"screenName":"Map"}}""")

    /**
     * GeoJSON coordinates are written as [longitude, latitude].
     */
    private fun pin(title: String, lng: Double, lat: Double) =
        """{"type":"Feature","geometry":{"type":"Point","coordinates":[$lng,$lat]},"properties":{"title":"$title"}}"""

    @Test fun theGeoMapResolvesFromItsKeyAndShowsTheGeoJsonPinsWithTheirBounds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The pins' latitudes are 34.15, 34.14 and 34.16; their longitudes are -118.17, -118.16
        // and -118.15.
        val geoJson = """{"type":"FeatureCollection","features":[${pin("Stage", -118.17, 34.15)},${pin("Food court", -118.16, 34.14)},${pin("Entrance", -118.15, 34.16)}]}"""

        val holder = AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(key, params(geoJson)))
        val screen = FragmentHolderKt.toFragment(holder) as GeoMapScreen
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val layout = screen.layout!!
        // The pins keep the order of the features in the input.
        assertEquals(listOf("Stage", "Food court", "Entrance"), layout.pins.map { it.getProperty("title") })
        // LatLng takes (latitude, longitude). The southwest corner combines the smallest latitude,
        // 34.14 from "Food court", with the smallest longitude, -118.17 from "Stage", so it comes
        // from two different pins.
        assertEquals(LatLng(34.14, -118.17), layout.pinBounds!!.southwest)
        // Both maximums, latitude 34.16 and longitude -118.15, come from "Entrance".
        assertEquals(LatLng(34.16, -118.15), layout.pinBounds!!.northeast)
        // The dialog that the map's location request shows once the location was refused for good.
        val denied = layout.useViewModel.deniedDialog
        assertEquals(
            listOf("Location access is off", "You can allow the app to use your location in its settings.", "Settings", "Cancel"),
            listOf(denied.title, denied.message, denied.positiveButtonString, denied.negativeButtonString)
        )
    }

    @Test fun geoJsonWithoutFeaturesIsRefusedWithTheFeaturesInvalidError() {
        // A "Topology" object has no "features" member.
        val params = params("""{"type":"Topology","objects":{}}""")

        val error = assertThrows(FeatureError.Invalid::class.java) {
            AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(key, params))
        }
        // The error holds the whole parameter object, not just the geoJson part.
        assertEquals(params, error.element)
    }
}
