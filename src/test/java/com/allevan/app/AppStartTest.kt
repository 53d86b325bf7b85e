package com.allevan.app

import app.testing.idleUntil
import app.testing.visibleTexts
import app.testing.launchWithContent
import android.content.Intent
import android.net.Uri
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import renravel.NavigationFragment
import activity.data.ActivityRepository
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.content.manager.ContentManager
import app.images.ImageDirectories
import com.allevan.lorroren.component.IKImageView
import app.links.RouteFinder
import app.maps2.AppContainer
import app.rootview.RootViewRecipe
import com.google.firebase.analytics.FirebaseAnalytics
import app.tabbar2.TabBarFragment
import com.allevan.core.content.manager.State
import com.allevan.lorroren.navigation.route.Route
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder
import content.recipe.ContentRecipe
import core.images.recipe.ImagesRecipe2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import location.module.LocationConfigurationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import recipe.CoreRecipe
import recipe.maps.MapsConfigurationHolder
import recipes.ContentRecipeFactory
import widget.collection.WidgetCollectionConfigurationHolder
import java.io.File

/**
 * The app's start, as a device runs it: KibaApplication.onCreate (which installs the shipped
 * content and processes its archive), then the launcher activity up to RESUMED, whose resume
 * applies the content; every recipe's holder, read back through the container, holds its part,
 * and the root view shown is the shipped one, the tab bar; started by a link, the app follows the
 * link's route over it.
 * Also the README's start command: it writes what the screen shows to target/screen.png and
 * target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Each test's activity ends, as on a device before the app starts again: a started one would
     * take the root layout that the next test's start makes (the root is one for the app).
     */
    @After fun end() = controller.pause().stop().destroy().let { }

    @Test fun theStartAppliesTheShippedContentAndShowsTheLauncher() {
        // The analytics stand-in is one for the process: this start's events are those after these.
        val earlier = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.size
        controller = launchWithContent()
        val manager = AppContainer.resolve<ContentManager>()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        val applied = manager.appliedContent.value!!
        assertEquals(1, applied.version)
        assertEquals(11, (applied.currentState() as State.Applied).recipeKeys.size)
        val core = AppContainer.resolve<CoreRecipe>().holder.configuration.value!!
        assertEquals("http://localhost:8080/ota", core.ota.apiUrl)
        assertEquals("kiba", AppContainer.resolve<ImagesRecipe2>().configHolder.config.value!!.project)
        assertEquals("Venue", AppContainer.resolve<LocationConfigurationHolder>().configuration.value!!.regions.first().regionName)
        assertEquals("en", AppContainer.resolve<ContentRecipe>().configuration.value!!.defaultLocale)
        val root = AppContainer.resolve<RootViewRecipe>().holder.configuration.value!!.feature
        assertEquals("LorroRen.TabBar", root.key.name)
        assertEquals("LorroRen.WidgetCollection", (AppContainer.resolve<RouteFinder>().find("home") as Route.Push).feature.key.name)
        assertEquals(android.graphics.Color.WHITE, AppContainer.resolve<ContentRecipeFactory>().defaultColors.topBar.background.light)
        assertEquals(2, AppContainer.resolve<WidgetCollectionConfigurationHolder>().configuration.value!!.instances.getValue("home").widgets.size)
        assertEquals("kiba", AppContainer.resolve<RegistrationConfigurationHolder>().registrationConfigFlow.value!!.brandId)
        assertEquals("Venue", AppContainer.resolve<MapsConfigurationHolder>().configuration.value!!.locations.getValue("venue").name)
        assertEquals(listOf("Opening", "Parade", "Closing"), runBlocking { AppContainer.resolve<ActivityRepository>().getActivities().first().map { it.name } })

        // Opening the home screen recorded its screen view with the analytics provider's names.
        val screenViews = FirebaseAnalytics.getInstance(activity).loggedEvents.drop(earlier).filter { it.getString("event_name") == "screen_view" }
        assertEquals(listOf("Home"), screenViews.map { it.getString("screen_name") })
        assertEquals("widget_collection", screenViews.single().getString("screen_class"))
        val view = activity.window.decorView
        // With the start command's content server running, the start downloaded and extracted the
        // shipped images archive: the home image widget shows its image from that local file.
        val images = AppContainer.resolve<ImageDirectories>().getInternalImagesDirectory(AppContainer.resolve<ImagesRecipe2>().configHolder.config.value!!)
        if (File(images, "kiba-banner.png").isFile) idleUntil { imageViews(view).single().drawable != null }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = visibleTexts(view)
        File("target/screen.txt").writeText(shown.joinToString("\n"))
        // The root view is the tab bar, its first tab the home widget collection, which shows its
        // title/subtitle widget.
        assertTrue(shown.toString(), shown.indexOf("Welcome") >= 0 && shown.indexOf("Welcome") < shown.indexOf("Kiba"))
        val tabBar = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as TabBarFragment
        val menu = tabBar.binding.tabbarBnv.menu
        assertEquals(listOf("Home", "Map", "Activities", "Schedule"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Map", "Activities", "Schedule")))
    }

    @Test fun theStartFromALinkFollowsTheLinksRouteOverTheRoot() {
        // A device hands the app a link as a VIEW intent with the app's scheme and a link key.
        controller = launchWithContent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://home")))
        val activity = controller.get()
        fun rootStack() = (activity.supportFragmentManager.fragments.lastOrNull() as? NavigationFragment)?.childFragmentManager
        idleUntil { rootStack()?.fragments?.size == 2 }

        // The key's route (a push of the "home" widget collection) is followed from the root:
        // pushed over the tab bar, on the root stack.
        val (tabBar, opened) = rootStack()!!.fragments
        assertTrue(tabBar is TabBarFragment)
        assertEquals("Home", (opened as WidgetCollectionFragment).data.analytics.screenName)
        assertEquals(1, rootStack()!!.backStackEntryCount)
        // Pushed, it shows its toolbar's back button.
        assertNotNull(opened.requireView().findViewById<android.widget.Toolbar>(com.allevan.tournamentofroses.R.id.backCloseButtonToolbar).takeIf { it.isShown }?.navigationIcon)
    }

    private fun imageViews(view: View): List<IKImageView> = when (view) {
        is IKImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { imageViews(view.getChildAt(it)) }
        else -> emptyList()
    }

}
