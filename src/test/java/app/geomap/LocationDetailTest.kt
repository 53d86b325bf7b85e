package app.geomap

import app.testing.launchWithContent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.geomap.ui.GeoMapScreen
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.tabbar2.TabBarFragment
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.maps.locationdetail.LocationDetailFragment
import com.google.firebase.analytics.FirebaseAnalytics
import feature.initializer.FeatureInitializerException.UnmetParametersException
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The location detail ("Maps.LocationDetail") of the shipped Maps configuration's "venue", reached
 * as a geo map pin's tap route reaches it: the started app's navigator, from the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class LocationDetailTest {
    private fun detailRoute(locationId: String) =
        """{"mode":"push","feature":{"key":{"name":"Maps.LocationDetail","version":1},"params":{"locationId":"$locationId","analytics":{"screenName":"Location"}}}}"""

    /** The launcher, once its resume has applied the shipped content (the Maps configuration too). */
    private fun startedApp(): MainActivity {
        return launchWithContent().get()
    }

    private fun resolve(key: String, params: String) =
        FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(FeatureKey(key, 1), Json.parseToJsonElement(params))))

    @Test fun aTapOnAPinOpensItsLocationsDetailWithNameAndAddress() {
        val activity = startedApp()
        val pin = """{"type":"Feature","geometry":{"type":"Point","coordinates":[-118.17,34.15]},"properties":""" +
            """{"title":"Venue","subtitle":"Main stage","onTap":${detailRoute("venue")},"analytics":{"itemName":"venue","itemId":1}}}"""
        val map = """{"key":{"name":"Maps.GeoMap","version":1},"params":{"geoJson":{"type":"FeatureCollection","features":[$pin]},"analytics":{"screenName":"Map"}}}"""
        val tabBar = resolve("LorroRen.TabBar", """{"items":[{"name":"Map","icon":"map","eventName":"map","display":{"type":"embedded","feature":$map}}]}""") as TabBarFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabBar).commitNow()
        ShadowLooper.idleMainLooper()
        val layout = tabBar.childFragmentManager.fragments.filterIsInstance<GeoMapScreen>().single().layout!!

        // As the map calls it on a click on the pin's marker.
        layout.onPinTap(layout.pins.single())
        ShadowLooper.idleMainLooper()

        val tap = FirebaseAnalytics.getInstance(activity).loggedEvents.last()
        assertEquals(listOf("geoMap_point_tap", "1", "Map"), listOf("event_name", "item_id", "screen_name").map { tap.getString(it) })
        val detail = tabBar.childFragmentManager.fragments.filterIsInstance<LocationDetailFragment>().single()
        assertEquals(listOf("Venue", "1 Main Street, Pasadena"), texts(detail.requireView()))
    }

    @Test fun aLocationTheConfigurationLacksIsRefused() {
        startedApp()
        val info = Json.decodeFromJsonElement(FeatureInfo.serializer(), Json.parseToJsonElement(detailRoute("backstage")).jsonObject.getValue("feature"))

        val error = assertThrows(UnmetParametersException::class.java) {
            AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(info)
        }
        assertEquals(info.params, error.parameters)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
