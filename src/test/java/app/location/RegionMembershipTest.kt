package app.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import app.content.manager.ContentManager
import app.layout3.LayoutController
import app.maps2.AppContainer
import com.allevan.core.localstorage.LocalStorage
import com.allevan.core.recipe.CoreConfiguration
import com.google.android.gms.location.Geofence
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.conditions.ConditionSetChecker
import com.allevan.core.conditions.ConditionInfo
import com.allevan.core.conditions.ConditionSet
import com.allevan.core.location.LocationRegionCondition
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.jsonObject
import location.module.LocationConfigurationHolder
import location.store.RegionsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import playservices.location.DeviceLocationServices
import recipe.CoreConfigurationHolder
import server.ContentServer
import storage.config.RemoteStateStore

/**
 * Region membership from the started app: with a location permission, the location service
 * (started by KibaApplication) hands the shipped "Core.Location" regions to the location manager,
 * which registers their geofences on the device (the Play services stand-in), stores the regions
 * holding the last known location and sends them as "regions" remote state (the content-server
 * stand-in receives it); the device's geofence exit broadcast leaves the region.
 */
@RunWith(RobolectricTestRunner::class)
class RegionMembershipTest {
    @get:Rule val folder = TemporaryFolder()
    private val server by lazy { ContentServer(folder.newFolder("server"), 0, "kiba").start() }

    @After fun stop() = server.close()

    private val venue = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.001; longitude = 5.0; time = 1 }

    private fun storedRegions() = RegionsStore(RemoteStateStore(AppContainer.resolve<LocalStorage>().storage)).load().value

    /** The "regions" values the server received, in order. */
    private fun sentRegions() = server.receivedBodies.mapNotNull { Json.parseToJsonElement(it).jsonObject["regions"]?.toString() }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test fun theLastLocationInsideTheVenueStoresItsRegionOnceAndTheExitLeavesIt() {
        // The start's location service has read the permissions (none yet).
        waitUntil { AppContainer.resolve<LayoutController>().isReady }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, venue)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The launcher's resume applies the shipped content (its Core.Location regions), then the
        // Core configuration points at the stand-in server, which receives the start's waiting
        // remote state; the permission, now granted, is read when the location service loads again.
        runBlocking {
            val contentManager = AppContainer.resolve<ContentManager>()
            contentManager.getContent()?.let { contentManager.observe(it).catch { }.firstOrNull() }
        }
        AppContainer.resolve<CoreConfigurationHolder>().configuration.value =
            CoreConfiguration(CoreConfiguration.RemoteState(server.remoteStateUrl, 10), null, CoreConfiguration.OTA(server.otaUrl))
        waitUntil { server.receivedBodies.isNotEmpty() }
        runBlocking { AppContainer.resolve<LayoutController>().load() }

        waitUntil { sentRegions().isNotEmpty() }
        assertEquals(server.receivedBodies.toString(), listOf("[1]"), sentRegions())
        assertEquals(setOf(1), storedRegions())
        assertEquals(setOf("1", "2"), DeviceLocationServices.registeredGeofences())
        // The region condition follows the stored membership.
        val insideVenue = ConditionSet("r", mapOf("r" to ConditionInfo(LocationRegionCondition.KEY, Json.parseToJsonElement("""{"region":1,"inside":true}"""), false)))
        assertTrue(AppContainer.resolve<ConditionSetChecker>().check(insideVenue))

        // A second update, still inside the venue, stores and sends nothing new.
        runBlocking { AppContainer.resolve<LocationSource>().updateRegions(AppContainer.resolve<LocationConfigurationHolder>().configuration.value!!.regions) }
        assertEquals(setOf(1), storedRegions())

        // The device reports leaving the venue's geofence: the region is left and the change sent.
        DeviceLocationServices.report(Geofence.GEOFENCE_TRANSITION_EXIT, Location(venue).apply { latitude = 52.1 }, "1")
        waitUntil { sentRegions().size >= 2 }
        assertEquals(server.receivedBodies.toString(), listOf("[1]", "[]"), sentRegions())
        assertEquals(emptySet<Int>(), storedRegions())
        assertFalse(AppContainer.resolve<ConditionSetChecker>().check(insideVenue))
    }
}
