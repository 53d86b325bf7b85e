package com.allevan.app

import app.testing.launchWithContent
import activity.data.ActivityRepository
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.content.manager.ContentManager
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
 * and the root view shown is the shipped one, the tab bar.
 * Also the README's start command: it writes what the screen shows to target/screen.png and
 * target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test fun theStartAppliesTheShippedContentAndShowsTheLauncher() {
        val controller = launchWithContent()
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
        assertEquals(1, AppContainer.resolve<WidgetCollectionConfigurationHolder>().configuration.value!!.instances.getValue("home").widgets.size)
        assertEquals("kiba", AppContainer.resolve<RegistrationConfigurationHolder>().registrationConfigFlow.value!!.brandId)
        assertEquals("Venue", AppContainer.resolve<MapsConfigurationHolder>().configuration.value!!.locations.getValue("venue").name)
        assertEquals(listOf("Opening", "Parade", "Closing"), runBlocking { AppContainer.resolve<ActivityRepository>().getActivities().first().map { it.name } })

        // Opening the home screen recorded its screen view with the analytics provider's names.
        val screenViews = FirebaseAnalytics.getInstance(activity).loggedEvents.filter { it.getString("event_name") == "screen_view" }
        assertEquals(listOf("Home"), screenViews.map { it.getString("screen_name") })
        assertEquals("widget_collection", screenViews.single().getString("screen_class"))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = texts(view)
        File("target/screen.txt").writeText(shown.joinToString("\n"))
        // The root view is the tab bar, its first tab the home widget collection, which shows its
        // title/subtitle widget.
        assertTrue(shown.toString(), shown.indexOf("Welcome") >= 0 && shown.indexOf("Welcome") < shown.indexOf("Kiba"))
        val tabBar = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as TabBarFragment
        val menu = tabBar.binding.tabbarBnv.menu
        assertEquals(listOf("Home", "Map", "Activities"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Map", "Activities")))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
