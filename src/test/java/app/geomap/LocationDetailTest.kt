package app.geomap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import app.geomap.ui.GeoMapScreen
import app.images.loadImages
import app.maps2.AppContainer
import app.testing.idleUntil
import app.testing.launchWithContent
import app.testing.navigationButton
import app.testing.shippedTabBarOnTab
import app.testing.visibleTexts
import com.allevan.core.images.recipe.ImagesConfiguration
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.maps.locationdetail.LocationDetailFragment
import com.google.firebase.analytics.FirebaseAnalytics
import feature.initializer.FeatureInitializerException.UnmetParametersException
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import locationdetail.LocationDetailBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.ContentServer
import java.io.File

/**
 * The location detail ("Maps.LocationDetail") of the shipped Maps configuration's "venue", reached
 * as from the start: the shipped root's Map tab, then a tap on its pin (delivered to the map
 * layout's pin-tap handler, as the map calls it: without Play services the map never gets ready).
 * Drawn natively, with the shipped images synced from the content-server stand-in; the detail is
 * written to target/location-detail.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationDetailTest {
    @get:Rule val folder = TemporaryFolder()

    private fun detailRoute(locationId: String) =
        """{"mode":"push","feature":{"key":{"name":"Maps.LocationDetail","version":1},"params":{"locationId":"$locationId","analytics":{"screenName":"Location"}}}}"""

    /** The screen views logged so far, as (screen name, screen class). */
    private fun screenViews() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
        .filter { it.getString("event_name") == "screen_view" }
        .map { listOf(it.getString("screen_name"), it.getString("screen_class")) }

    @Test fun aTapOnThePinOfTheMapTabOpensItsLocationsDetailOverTheMap() {
        // The build's images folder (the start command's) served, and the shipped images synced from it.
        val files = folder.newFolder("server").also { File("target/server").copyRecursively(it) }
        ContentServer(files, 0, "kiba").start().use { server ->
            val shipped = File("src/main/content/core/images/config.json").readText().replace("http://localhost:8080/files", server.filesUrl)
            loadImages(folder, Json.decodeFromString(ImagesConfiguration.serializer(), shipped))
            val tabBar = shippedTabBarOnTab(1)
            lateinit var map: GeoMapScreen
            idleUntil { tabBar.childFragmentManager.fragments.filterIsInstance<GeoMapScreen>().singleOrNull()?.also { map = it }?.layout != null }
            val layout = map.layout!!

            // As the map calls it on a click on the pin's marker.
            layout.onPinTap(layout.pins.single())
            lateinit var detail: LocationDetailFragment
            idleUntil {
                tabBar.childFragmentManager.fragments.filterIsInstance<LocationDetailFragment>().singleOrNull()
                    ?.also { detail = it }?.view?.let { detail.binding.imageView.drawable != null } ?: false
            }

            val tap = FirebaseAnalytics.getInstance(map.requireContext()).loggedEvents.last { it.getString("event_name") == "geoMap_point_tap" }
            assertEquals(listOf("1", "Map"), listOf("item_id", "screen_name").map { tap.getString(it) })
            val binding = detail.binding as LocationDetailBindingImpl
            assertEquals(
                listOf("Venue", "Main stage", "1 Main Street, Pasadena", "The festival's main stage, by the old town's square.", "Opening hours", "Daily from 10:00"),
                visibleTexts(binding.root),
            )
            // The header image is the location's first image (the project's venue.png), and the
            // screen is opaque over the map.
            assertEquals(VENUE, (binding.imageView.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) })
            assertEquals(255, Color.alpha((binding.root.background as ColorDrawable).color))
            assertEquals(listOf(listOf("Map", "geo_map"), listOf("Location", "location_detail")), screenViews().takeLast(2))
            val shot = Bitmap.createBitmap(binding.root.rootView.width, binding.root.rootView.height, Bitmap.Config.ARGB_8888)
            binding.root.rootView.draw(Canvas(shot))
            File("target/location-detail.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

            // The toolbar's back button returns to the map.
            navigationButton(binding.toolbar).performClick()
            idleUntil { tabBar.childFragmentManager.fragments.none { it is LocationDetailFragment } }
            assertEquals(listOf(map), tabBar.childFragmentManager.fragments)
        }
    }

    @Test fun aLocationTheConfigurationLacksIsRefused() {
        launchWithContent()
        val info = Json.decodeFromJsonElement(FeatureInfo.serializer(), Json.parseToJsonElement(detailRoute("backstage")).jsonObject.getValue("feature"))

        val error = assertThrows(UnmetParametersException::class.java) {
            AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(info)
        }
        assertEquals(info.params, error.parameters)
    }

    private companion object {
        // The colour of the project's venue image (src/main/images/venue.png).
        const val VENUE = 0xFF00897B.toInt()
    }
}
