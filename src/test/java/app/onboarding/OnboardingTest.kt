package app.onboarding

import app.testing.idleUntil
import app.testing.launchWithContent
import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.images.ImageDirectories
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.rootlayout.RootLayout
import com.allevan.app.MainActivity
import com.allevan.core.localstorage.LocalStorage
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.tournamentofroses.R
import core.images.recipe.ImagesRecipe2
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import onboarding.maincard2.MainActionCardFragment
import onboarding2.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import preferences.completedPagesSetting
import renravel.NavigationFragment
import java.io.File

/**
 * Onboarding through the started app: a feature whose FeatureInfo carries onboarding pages is
 * resolved (DIFeatureResolver) to the onboarding host, which shows the pages
 * ("LorroRen.OnboardingPage.MainActionCard") one after the other and then the feature.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var activity: MainActivity

    @Before fun start() {
        activity = launchWithContent().get()
        // The pages' background image, as the images archive would have left it.
        val configuration = AppContainer.resolve<ImagesRecipe2>().configHolder.config.value!!
        val images = AppContainer.resolve<ImageDirectories>().getInternalImagesDirectory(configuration).apply { mkdirs() }
        File(images, "welcome.png").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun page(id: String, title: String, main: String, skip: String? = null) =
        """{"id":"$id","key":{"name":"LorroRen.OnboardingPage.MainActionCard","version":1},"params":{
            "title":"$title","text":"Text of $id","backgroundImage":"welcome.png",
            "analytics":{"screenName":"$id","featureName":"onboarding"},
            "mainButton":{"title":"Next","action":$main}${skip?.let { ""","skipButton":{"title":"Skip","action":$it}""" } ?: ""}}}"""

    private fun complete(store: Boolean) =
        """{"type":"com.allevan.lorroren.onboarding.pages.OnboardingPageAction.Complete","persistAsCompleted":$store}"""

    private val mapKey = FeatureKey("Maps.GeoMap", 1)
    private val mapParams = Json.parseToJsonElement("""{"geoJson":{"type":"FeatureCollection","features":[{"type":"Feature","geometry":{"type":"Point","coordinates":[-118.17,34.15]},"properties":{"title":"Stage"}}]},"analytics":{"screenName":"Map"}}""")

    /** A geo map feature (one pin) with the given onboarding pages before it. */
    private fun show(vararg pages: String): Fragment {
        val feature = FeatureInfo(mapKey, mapParams, Json.parseToJsonElement("""{"pages":[${pages.joinToString(",")}]}"""))
        val fragment = FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(feature))!!
        // A container of its own, which the root layout (shown in android.R.id.content) leaves alone.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun currentPage(host: Fragment): MainActionCardFragment =
        host.childFragmentManager.fragments.filterIsInstance<MainActionCardFragment>().single { it.isVisible }

    private fun completed() = completedPagesSetting(AppContainer.resolve<LocalStorage>().storage).value

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun theFeatureShowsItsPagesOneAfterTheOtherThenItself() {
        val host = show(page("welcome", "Welcome", complete(false), skip = complete(true)), page("last", "Last page", complete(true)))
        assertTrue(host is OnboardingFragment)

        val first = currentPage(host).requireView()
        assertEquals("Welcome", first.text(R.id.onboardingTitle))
        assertEquals("Next", first.findViewById<Button>(R.id.onboardingMainButton).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<Button>(R.id.onboardingSkipButton).visibility)
        assertEquals("Skip", first.findViewById<Button>(R.id.onboardingSkipButton).text.toString())

        // The main button moves to the second page, the first is not stored as completed.
        first.findViewById<Button>(R.id.onboardingMainButton).performClick()
        ShadowLooper.idleMainLooper()
        val second = currentPage(host).requireView()
        assertEquals("Last page", second.text(R.id.onboardingTitle))
        assertEquals(View.GONE, second.findViewById<Button>(R.id.onboardingSkipButton).visibility)
        assertEquals(emptySet<String>(), completed())

        // Completing the last page stores it and shows the feature in its place.
        second.findViewById<Button>(R.id.onboardingMainButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("last"), completed())
        val shown = host.childFragmentManager.fragments.filter { it.isAdded }
        assertFalse(shown.any { it is MainActionCardFragment })
        val map = FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(mapKey, mapParams)))!!
        assertEquals(map.javaClass, shown.single().javaClass)
    }

    private fun condition(name: String, params: String) =
        """{"predicate":"c","conditions":{"c":{"key":{"name":"$name","version":1},"params":$params,"fallback":false}}}"""

    /**
     * Present: the feature is shown from the page (over the root, in a navigation fragment of its
     * own), and the page waits while it is in use; once the page's completion conditions hold
     * (here: the attendee is registered, as the registration's save stores it), the page is stored
     * as completed and the next one shows.
     */
    @Test fun presentShowsTheFeatureAndWaitsUntilItsConditionsHold() {
        val present = """{"type":"com.allevan.lorroren.onboarding.pages.OnboardingPageAction.Present",
            "featureInfo":{"key":{"name":"Maps.GeoMap","version":1},"params":$mapParams},
            "completionConditions":${condition("Pelvalia.Registration", """{"isRegistered":true}""")}}"""
        // The root the feature is presented over, shown as the app's root layout shows its own (that
        // one goes to whichever started activity collects it first, and earlier tests' activities
        // in this process may still be started).
        val root = NavigationFragment().apply { retainedFragment = Fragment() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
        RootLayout.rootUniqueFeature.value = root
        val host = show(page("present", "Present", present), page("last", "Last page", complete(true)))
        val shownBefore = activity.supportFragmentManager.fragments.toList()
        currentPage(host).requireView().findViewById<Button>(R.id.onboardingMainButton).performClick()
        ShadowLooper.idleMainLooper()

        val map = FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(FeatureInfo(mapKey, mapParams)))!!
        val presented = (activity.supportFragmentManager.fragments - shownBefore).filterIsInstance<NavigationFragment>()
            .flatMap { it.childFragmentManager.fragments }
        assertEquals(listOf(map.javaClass), presented.map { it.javaClass })
        assertTrue(presented.single().isVisible)
        assertEquals("Present", currentPage(host).requireView().text(R.id.onboardingTitle))
        assertEquals(emptySet<String>(), completed())

        val store = AppContainer.getStateStores(AppContainer.resolve<LocalStorage>().storage).pelvaliaStore
        val state = store.state.apply { registration.isRegistered = true }
        store.onStateChanged(state)
        store.stateFlow.value = state
        idleUntil { completed() == setOf("present") }
        assertEquals(setOf("present"), completed())
        assertEquals("Last page", currentPage(host).requireView().text(R.id.onboardingTitle))
    }

    private fun location(request: String) =
        """{"type":"com.allevan.lorroren.onboarding.pages.OnboardingPageAction.LocationPermission","request":"$request"}"""

    /**
     * LocationPermission: the location-permission session runs from the page, and the page is
     * done once it has answered; "always" asks for the background permission too.
     */
    @Test fun locationPermissionAsksForTheBackgroundPermissionOnlyWhenAlways() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = show(page("whenInUse", "When in use", location("whenInUse")), page("always", "Always", location("always")), page("last", "Last page", complete(true)))

        // Foreground granted already: the session answers at once and the page is done.
        currentPage(host).requireView().findViewById<Button>(R.id.onboardingMainButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("whenInUse"), completed())
        assertEquals(null, shadowOf(activity).lastRequestedPermission)

        // "always": the background permission is asked for, and the page waits for the answer.
        currentPage(host).requireView().findViewById<Button>(R.id.onboardingMainButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("Always", currentPage(host).requireView().text(R.id.onboardingTitle))
    }

    /** In the start command's NATIVE graphics mode the page's image file decodes, so the page builds. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aPageWithAnImageFileBuildsInNativeGraphics() {
        val host = show(page("welcome", "Welcome", complete(true)))
        assertEquals("Welcome", currentPage(host).requireView().text(R.id.onboardingTitle))
    }

    @Test fun pagesStoredAsCompletedAreSkippedTheNextTime() {
        val host = show(page("welcome", "Welcome", complete(true)), page("last", "Last page", complete(true)))
        currentPage(host).requireView().findViewById<Button>(R.id.onboardingMainButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("welcome"), completed())

        val again = show(page("welcome", "Welcome", complete(true)), page("last", "Last page", complete(true)))
        assertEquals("Last page", currentPage(again).requireView().text(R.id.onboardingTitle))
    }
}
