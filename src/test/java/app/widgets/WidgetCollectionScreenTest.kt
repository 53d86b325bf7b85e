package app.widgets

import app.testing.navigationButton
import app.testing.visibleTexts
import app.testing.launchWithContent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.maps2.AppContainer
import app.navigation.redirect.FragmentHolderKt
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout
import com.allevan.lorroren.widgets.ui.widgetcollection.WidgetCollectionFragment
import feature.initializer.FeatureInitializerResolver
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import renravel.NavigationFragment
import widget.collection.WidgetCollectionConfigurationHolder

/**
 * The widget collection screen ("LorroRen.WidgetCollection") in the started app: the collection's
 * instances are put in the holder the content fills, the feature is resolved by its key and shown
 * in a navigation fragment (an embedder, as the app's root stack is), and its list shows the
 * widgets whose conditions hold, in their order; a button widget's tap follows its route.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetCollectionScreenTest {
    private val key = FeatureKey("LorroRen.WidgetCollection", 1)

    private fun widget(name: String, params: String, conditionSet: String = "null") =
        """{"key":{"name":"LorroRen.Widget.$name","version":1},"params":$params,"conditionSet":$conditionSet}"""

    private fun feature(name: String) = """{"key":{"name":"LorroRen.WidgetCollection","version":1},"params":{"name":"$name","analytics":{"screenName":"$name"}}}"""

    private val iosOnly =
        """{"predicate":"p","conditions":{"p":{"key":{"name":"Core.Platform","version":1},"params":{"platform":"ios"},"fallback":false}}}"""

    /** The started app once its shipped content is applied (which would replace the holder's value). */
    private fun startedApp(): MainActivity {
        return launchWithContent().get()
    }

    private fun configure(instances: String) {
        AppContainer.resolve<WidgetCollectionConfigurationHolder>().configuration.value =
            AppContainer.resolve<Json>().decodeFromString(WidgetCollectionConfiguration.serializer(), """{"instances":{$instances}}""")
    }

    /** Resolves the collection [name] by the feature key and shows it inside a navigation fragment. */
    private fun show(activity: MainActivity, name: String): NavigationFragment {
        val info = Json.decodeFromString(FeatureInfo.serializer(), feature(name))
        val screen = FragmentHolderKt.toFragment(AppContainer.resolve<FeatureInitializerResolver>().resolveLayout(info)) as WidgetCollectionFragment
        val stack = NavigationFragment().apply { retainedFragment = screen }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, stack).commitNow()
        ShadowLooper.idleMainLooper()
        return stack
    }

    private fun widgetViews(screen: WidgetCollectionFragment): List<View> {
        val list = screen.requireView().findViewById<RecyclerView>(com.allevan.tournamentofroses.R.id.widgetCollectionRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
    }

    @Test fun theVisibleWidgetsShowInOrderAndTheButtonPushesItsRoute() {
        val activity = startedApp()
        configure(
            """"screen":{"widgets":[
                ${widget("TitleSubtitle", """{"title":"Welcome","subtitle":"Kiba"}""")},
                ${widget("TitleSubtitle", """{"title":"iOS only"}""", iosOnly)},
                ${widget("Button", """{"iconName":null,"text":"Open","analytics":{"itemName":"open"},"onTap":{"mode":"push","feature":${feature("next")}}}""")}]},
            "next":{"widgets":[${widget("TitleSubtitle", """{"title":"Next screen"}""")}]}""",
        )

        val stack = show(activity, "screen")
        val screen = stack.childFragmentManager.fragments.single() as WidgetCollectionFragment
        val views = widgetViews(screen)
        // The iOS-only widget is hidden; the title/subtitle widget sits above the button.
        assertEquals(listOf("Welcome", "Kiba", "Open"), views.flatMap { visibleTexts(it) })
        val title = views[0].findViewById<TextView>(com.allevan.tournamentofroses.R.id.title)
        val subtitle = views[0].findViewById<TextView>(com.allevan.tournamentofroses.R.id.subtitle)
        assertTrue(title.height > 0 && title.bottom <= subtitle.top)

        val button = views[1] as ButtonWidgetLayout
        button.binding.button.performClick()
        ShadowLooper.idleMainLooper()

        // The route's feature, the "next" collection, is pushed onto the same stack, on top.
        val pushed = stack.childFragmentManager.fragments.map { it as WidgetCollectionFragment }
        assertEquals(2, pushed.size)
        assertEquals("next", pushed.last().data.analytics.screenName)
        assertEquals(listOf("Next screen"), widgetViews(pushed.last()).flatMap { visibleTexts(it) })
    }

    @Test fun thePushedCollectionShowsItsBackButtonAndATapReturnsToTheScreenBelow() {
        val activity = startedApp()
        configure(
            """"screen":{"widgets":[${widget("Button", """{"iconName":null,"text":"Open","analytics":{"itemName":"open"},"onTap":{"mode":"push","feature":${feature("next")}}}""")}]},
            "next":{"widgets":[${widget("TitleSubtitle", """{"title":"Next screen"}""")}]}""",
        )
        val stack = show(activity, "screen")
        val screen = stack.childFragmentManager.fragments.single() as WidgetCollectionFragment
        // The stack's first screen shows no toolbar: neither back nor close.
        assertEquals(View.GONE, screen.binding.backCloseButtonToolbar.visibility)
        (widgetViews(screen).single() as ButtonWidgetLayout).binding.button.performClick()
        ShadowLooper.idleMainLooper()

        // The pushed one shows its toolbar with the back button and without the close item.
        val pushed = stack.childFragmentManager.fragments.last() as WidgetCollectionFragment
        val bar = pushed.binding.backCloseButtonToolbar
        assertEquals(View.VISIBLE, bar.visibility)
        assertFalse(bar.menu.findItem(com.allevan.tournamentofroses.R.id.close_button_menu_item).isVisible)
        val back = navigationButton(bar)
        assertEquals(bar.navigationIcon, back.drawable)
        back.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(screen), stack.childFragmentManager.fragments)
    }

    @Test fun aWidgetOfAnUnknownTypeStopsTheScreen() {
        val activity = startedApp()
        configure(""""screen":{"widgets":[${widget("TitleSubtitle", """{"title":"Welcome"}""")},${widget("Carousel", "{}")}]}""")

        // The feature resolves (the widgets' types are not checked then); the activity's first
        // layout of the list refuses the unknown widget, so showing the screen fails, not only
        // that widget.
        val error = assertThrows(IllegalArgumentException::class.java) { show(activity, "screen") }
        assertTrue(error.message, error.message!!.contains("LorroRen.Widget.Carousel") && error.message!!.endsWith("is not handled by the adapter."))
    }
}
