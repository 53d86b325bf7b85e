package badges

import app.badges2.BadgesFragment
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import feature.initializer.FeatureInitializerResolver
import registration.RegistrationWebFragment
import app.testing.idleUntil
import app.testing.launchWithContent
import com.allevan.core.localstorage.LocalStorage
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder
import com.allevan.lorroren.navigation.route.Route
import app.links2.LinksConfigurationHolder
import kotlinx.serialization.json.Json
import org.robolectric.shadows.ShadowLog
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ContentServer
import java.io.File

/**
 * The badges screen (screen type 5) in the started app, through the shipped "badges" link's feature (registered only): the stand-in server's badges (stubs/server/badges.json,
 * fetched from the screen's URL plus the shipped registration configuration's badgesPath) as cards with "earned/total"; the image folder
 * is synced (a file no badge lists is deleted, a listed one kept and shown on its card, a missing one downloaded
 * from the stand-in's HTTPS side and shown); a tap on a card is tracked. Without a badgesPath the request fails, logged.
 */
@RunWith(RobolectricTestRunner::class)
class BadgesScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private var server: ContentServer? = null

    @After fun stop() { server?.close() }

    @Test fun theBadgesScreenShowsTheStandInsBadgesAndTracksATap() {
        val activity = launchWithContent().get()
        val served = folder.newFolder("server")
        val server = ContentServer(served, 0, "kiba").start().also { this.server = it }
        File(served, "badges.json").writeText(File("stubs/server/badges.json").readText().replace("//localhost:8443/files", server.httpsFilesUrl.removePrefix("https:")))
        File("src/main/images").listFiles()!!.forEach { it.copyTo(File(served, it.name)) }
        val unlisted = File(activity.filesDir, BadgesFragment.IMAGE_FOLDER).apply { mkdirs() }.resolve("retired.png").apply { writeText("x") }
        // The earned badge's image is already in the folder (by its URL's last segment): kept and shown.
        val kept = File("src/main/images/home.png").copyTo(File(unlisted.parentFile, "home.png"))

        // The shipped "badges" link's feature (its URL on this server) asks for registration first;
        // registered, it shows the badges from that URL plus the shipped configuration's badgesPath.
        val resolver = AppContainer.resolve<FeatureInitializerResolver>()
        assertTrue(FragmentHolderKt.toFragment(resolver.resolveLayout(shippedBadgesLink(server.filesUrl))) is RegistrationWebFragment)
        val fragment = registeredBadgesScreen(activity, server.filesUrl)
        val list = fragment.binding.badgesList
        idleUntil { list.adapter!!.itemCount == 3 && fragment.binding.countTv.text.isNotEmpty() }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        assertEquals("1/3", fragment.binding.countTv.text.toString())
        val titles = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<MaterialTextView>(com.allevan.tournamentofroses.R.id.textView) }
        assertEquals(listOf("Early bird", "Explorer", "Regular"), titles.map { it.text.toString() })
        assertEquals(listOf(true, false, false), titles.map { it.typeface.style and android.graphics.Typeface.BOLD != 0 })
        assertFalse(unlisted.exists())
        assertTrue(kept.exists())
        val image = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.ImageView>(com.allevan.tournamentofroses.R.id.imageView).drawable }
        assertNotNull(image(0))
        // The other cards' images (by their https URLs) are downloaded into the folder and shown.
        val arrived = { listOf("placeholder.png", "map.png", "activities.png").all { File(kept.parentFile, it).takeIf(File::isFile)?.readBytes()?.contentEquals(File("src/main/images", it).readBytes()) == true } }
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); arrived() && image(2) != null }
        assertTrue(arrived())
        assertEquals(listOf(true, true), listOf(1, 2).map { image(it) != null })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val tap = FirebaseAnalytics.getInstance(activity).loggedEvents.last()
        // badges/badge_click, as the analytics provider names it.
        assertEquals(listOf("badges_badge_click", "explorer"), listOf("event_name", "item_id").map { tap.getString(it) })
    }

    @Test fun withoutTheConfiguredPathTheRequestFailsLoggedAndTheScreenStaysEmpty() {
        val activity = launchWithContent().get()
        val holder = AppContainer.resolve<RegistrationConfigurationHolder>()
        holder.registrationConfigFlow.value = holder.registrationConfigFlow.value!!.copy(badgesPath = null)
        ShadowLog.clear()
        val fragment = registeredBadgesScreen(activity, "http://localhost:1/files")
        val failed = { ShadowLog.getLogs().any { it.msg.startsWith("couldn't retrieve badges from Pelvalia\njava.util.NoSuchElementException: Couldn't find value associated with key \"@.pelvalia.badgesPath\"") } }
        idleUntil(failed)

        assertTrue(failed())
        assertEquals(0, fragment.binding.badgesList.adapter!!.itemCount)
        assertFalse(activity.isFinishing)
    }

    /** The shipped "badges" link's feature (LorroRen.Links), its URL pointed at [filesUrl]. */
    private fun shippedBadgesLink(filesUrl: String): FeatureInfo {
        val shipped = (AppContainer.resolve<LinksConfigurationHolder>().configuration.value!!.routeLinks.getValue("badges") as Route.Push).feature
        return FeatureInfo(shipped.key, Json.parseToJsonElement(shipped.params.toString().replace("http://localhost:8080/files", filesUrl)))
    }

    /** The badges screen of the shipped link, reached by a registered user, shown in [activity]. */
    private fun registeredBadgesScreen(activity: androidx.fragment.app.FragmentActivity, filesUrl: String): BadgesFragment {
        val storage = AppContainer.resolve<LocalStorage>()
        val pelvalia = AppContainer.getStateStores(storage.storage).pelvaliaStore
        pelvalia.onStateChanged(pelvalia.state.apply { registration.isRegistered = true })
        val fragment = FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(shippedBadgesLink(filesUrl))) as BadgesFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
