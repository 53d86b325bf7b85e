package app.tabbar

import app.testing.launchWithContent
import app.testing.idleUntil
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.geomap.ui.GeoMapScreen
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import app.rootlayout.RootLayout
import app.rootlayout.RootViewConfigurationHolder
import app.tabbar2.TabBarFragment
import asset.AssetRecipe
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment
import com.allevan.tournamentofroses.R
import com.google.firebase.analytics.FirebaseAnalytics
import feature.initializer.FeatureInitializerResolver
import feature.initializer.InitializerNotFoundException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import recipe.assets.LorroRenRecipe
import renravel.NavigationFragment
import java.io.File

/**
 * The app's frame as the started app shows it: the shipped root, a tab bar of a "Home" widget
 * collection and a "Map" geo map inside the root navigation fragment; its tabs, its colours from
 * the "LorroRen.Color" configuration, tab taps tracked, back, and the errors shown for features
 * that can't be shown (a link handed to the launcher: AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class TabBarFrameTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /** Each test's activity ends, as the previous one has when a device starts the app again. */
    @After fun end() = controller.pause().stop().destroy().let { }

    /** The root navigation fragment the tests show the shipped root in. */
    private lateinit var root: NavigationFragment

    /**
     * Starts the app, waits for its shipped content to be applied, and shows the shipped root (the
     * tab bar) in a navigation fragment, as the app's root layout does (AppStartTest checks the
     * app's own; that one goes to whichever started activity collects the root first, and earlier
     * tests' activities in this process may still be started), and returns the tab bar.
     */
    private fun startedTabBar(): TabBarFragment {
        controller = launchWithContent()
        activity = controller.get()
        val tabBar = resolveTabBar(shippedRoot())
        root = NavigationFragment().apply { retainedFragment = tabBar }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, root).commitNow()
        idleUntil { tabBar.childFragmentManager.fragments.isNotEmpty() }
        return tabBar
    }

    /** The child stack of the root navigation fragment. */
    private fun rootStack() = root.childFragmentManager

    /** Taps the tab bar's item [index] as a user does, on its item view. */
    private fun tap(tabBar: TabBarFragment, index: Int) {
        val bar = tabBar.binding.tabbarBnv
        bar.findViewById<android.view.View>(bar.menu.getItem(index).itemId)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun resolveTabBar(params: JsonObject): TabBarFragment {
        val info = FeatureInfo(FeatureKey("LorroRen.TabBar", 1), params)
        return FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(info)) as TabBarFragment
    }

    /** A tab bar resolved from [params] ("LorroRen.TabBar" data), shown in the activity. */
    private fun showTabBar(params: JsonObject): TabBarFragment {
        val tabBar = resolveTabBar(params)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabBar).commitNow()
        idleUntil { tabBar.childFragmentManager.fragments.isNotEmpty() }
        return tabBar
    }

    /** The shipped root tab bar's data. */
    private fun shippedRoot(): JsonObject = AppContainer.resolve<RootViewConfigurationHolder>().configuration.value!!.feature.params!!.jsonObject

    /** The item names of the tab taps the analytics provider has logged so far. */
    private fun tabTaps() = FirebaseAnalytics.getInstance(activity).loggedEvents
        .filter { it.getString("event_name") == "tab_bar_tab_tap" }.map { it.getString("item_name") }

    private fun latestAlert(): Pair<String, String> =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).let { it.title.toString() to it.message.toString() }

    @Test fun tappingTheSecondTabEmbedsItsFeatureInPlaceOfTheFirst() {
        // What reaches the main thread uncaught would end the app on a device.
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        val tabBar = startedTabBar()
        assertTrue(tabBar.childFragmentManager.fragments.single() is WidgetCollectionFragment)

        val tracked = tabTaps()
        tap(tabBar, 1)

        // The shipped tab bar tracks its taps: the tap reached the analytics provider.
        assertEquals(listOf("map"), tabTaps().drop(tracked.size))
        val map = tabBar.childFragmentManager.fragments.single()
        assertTrue(map.toString(), map is GeoMapScreen)
        assertEquals(R.id.tabbar_fragment_container, (map.requireView().parent as android.view.View).id)
        assertTrue(tabBar.binding.tabbarBnv.menu.getItem(1).isChecked)
        // Without the content server the shipped images archive is not downloaded: neither the
        // tabs' icons nor the placeholder can be had, the items have no icon, and nothing fails.
        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(null, tabBar.binding.tabbarBnv.menu.getItem(0).icon)
    }

    @Test fun theTabBarIsColouredByTheColorConfigurationElseByTheDefaults() {
        val shipped = startedTabBar()
        // The shipped "LorroRen.Color" configuration colours no tab bar key: the bar is white, its
        // selected item black and the others dark grey.
        assertColours(shipped, Color.WHITE, Color.BLACK, Color.DKGRAY)

        // A configuration with tab bar colours, loaded by the LorroRen.Color recipe, colours the
        // next tab bar with them.
        val theme = Json.parseToJsonElement(File("src/main/content/lorroRen/color/config.json").readText()).jsonObject.getValue("defaultTheme").jsonObject
        val tabColours = Json.parseToJsonElement(
            """{"tabBar":{"background":{"light":"#102030"},"item":{"selected":{"light":"#C00000"},"normal":{"light":"#808080"}}}}""",
        )
        val dir = File(activity.cacheDir, "color").apply { mkdirs() }
        File(dir, "config.json").writeText(JsonObject(mapOf("defaultTheme" to JsonObject(theme + ("override" to tabColours)))).toString())
        runBlocking { (AppContainer.resolve<LorroRenRecipe>().source as AssetRecipe).loadConfig(dir) }

        assertColours(showTabBar(shippedRoot()), 0xFF102030.toInt(), 0xFFC00000.toInt(), 0xFF808080.toInt())
    }

    private fun assertColours(tabBar: TabBarFragment, background: Int, selected: Int, normal: Int) {
        val bar = tabBar.binding.tabbarBnv
        assertEquals(background, (bar.background as ColorDrawable).color)
        for (colours in listOf(bar.itemTextColor!!, bar.itemIconTintList!!)) {
            assertEquals(selected, colours.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
            assertEquals(normal, colours.getColorForState(intArrayOf(), 0))
        }
    }

    @Test fun backPopsTheShownStacksInnermostFirstThenLeaves() {
        val tabBar = startedTabBar()
        val home = tabBar.childFragmentManager.fragments.single()
        val route = Json.decodeFromString(
            Route.serializer(),
            """{"mode":"push","feature":{"key":{"name":"LorroRen.WidgetCollection","version":1},"params":{"name":"home","analytics":{"screenName":"Again"}}}}""",
        )
        // A screen pushed onto the tab's stack, then one over the whole tab bar, on the root stack.
        val navigator = AppContainer.resolve<Navigator>()
        navigator.navigate(route, home)
        ShadowLooper.idleMainLooper()
        val inTab = tabBar.childFragmentManager.fragments.last()
        navigator.navigate(route, root)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(home, inTab), tabBar.childFragmentManager.fragments)
        assertEquals(2, rootStack().fragments.size)

        // The screen shown on top goes first, then the tab's pushed one; the tab stays.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(tabBar), rootStack().fragments)
        assertEquals(listOf(home, inTab), tabBar.childFragmentManager.fragments)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(home), tabBar.childFragmentManager.fragments)
        assertEquals(listOf(tabBar), rootStack().fragments)
        assertFalse(activity.isFinishing)

        // With no stack left to pop, back leaves the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test fun aPresentedScreenShowsItsCloseButtonAndATapClosesItWhileTheTabShowsNeither() {
        val tabBar = startedTabBar()
        RootLayout.rootUniqueFeature.value = root
        val home = tabBar.childFragmentManager.fragments.single() as WidgetCollectionFragment
        // The root's tab shows neither button: its toolbar stays hidden.
        assertEquals(android.view.View.GONE, home.binding.backCloseButtonToolbar.visibility)

        val route = Json.decodeFromString(
            Route.serializer(),
            """{"mode":"present","feature":{"key":{"name":"LorroRen.WidgetCollection","version":1},"params":{"name":"home","analytics":{"screenName":"Over"}}}}""",
        )
        AppContainer.resolve<Navigator>().navigate(route, home)
        idleUntil { rootStack().fragments.size == 2 }
        // Presented over the whole tab bar, in a navigation fragment of its own: close, no back.
        val presented = (rootStack().fragments.last() as NavigationFragment).childFragmentManager.fragments.single() as WidgetCollectionFragment
        val bar = presented.binding.backCloseButtonToolbar
        assertEquals(android.view.View.VISIBLE, bar.visibility)
        assertEquals(null, bar.navigationIcon)
        assertTrue(bar.menu.findItem(R.id.close_button_menu_item).isVisible)
        bar.menu.performIdentifierAction(R.id.close_button_menu_item, 0)
        idleUntil { rootStack().fragments.size == 1 }
        assertEquals(listOf(tabBar), rootStack().fragments)
    }

    @Test fun anUnknownFeatureIsRefusedAndARouteToItShowsTheUnavailableAlert() {
        val tabBar = startedTabBar()
        val unknown = FeatureInfo(FeatureKey("LorroRen.Nowhere", 1), JsonObject(emptyMap()))

        val error = assertThrows(InitializerNotFoundException::class.java) {
            AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(unknown)
        }
        assertEquals(unknown.key, error.key)

        // A widget's tap that pushes it shows the unavailable-feature alert and pushes nothing.
        val home = tabBar.childFragmentManager.fragments.single()
        ButtonWidgetLayout(activity).redirectTo(Route.Push(unknown), home)
        ShadowLooper.idleMainLooper()
        assertEquals("Feature unavailable" to "This feature is not available.", latestAlert())
        assertEquals(listOf(home), tabBar.childFragmentManager.fragments)
    }

    @Test fun aPushTabOrAnUnknownTabShowsAnErrorAndKeepsTheShownTab() {
        startedTabBar()
        val mapTab = shippedRoot().getValue("items").jsonArray[1]
        val geoMap = mapTab.jsonObject.getValue("display").jsonObject.getValue("feature")
        fun item(name: String, display: String) = """{"name":"$name","icon":"$name","eventName":"$name","display":$display}"""
        val tabBar = showTabBar(Json.parseToJsonElement(
            """{"items":[$mapTab,${item("Pushed", """{"type":"routing","route":{"mode":"push","feature":$geoMap}}""")},
                ${item("Gone", """{"type":"embedded","feature":{"key":{"name":"LorroRen.Nowhere","version":1},"params":{}}}""")}]}""",
        ).jsonObject)
        val map = tabBar.childFragmentManager.fragments.single() as GeoMapScreen
        val tracked = tabTaps()

        tap(tabBar, 1)
        assertEquals("An error occurred" to "This page cannot be opened from here.", latestAlert())
        assertEquals(listOf(map), tabBar.childFragmentManager.fragments)

        tap(tabBar, 2)
        assertEquals("Feature unavailable" to "This feature is not available.", latestAlert())
        assertEquals(listOf(map), tabBar.childFragmentManager.fragments)
        // This tab bar's data does not turn tracking on: its taps are not tracked.
        assertEquals(tracked, tabTaps())
    }
}
