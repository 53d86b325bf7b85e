package app.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activities.ui.ActivitiesListFragment
import app.activitydetail.ActivityDetailFragment
import app.activitydetail.ScheduleItemAdapter
import app.activitydetail.ScreenDataWrapper
import app.di.bindings.ScheduleItemSource
import app.di.bindings.ScheduleItemStore
import app.navigation.redirect.RedirectionHash
import com.allevan.event.contentactivity.ui.activitydetail.ActivityDetailData
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import java.io.File
import app.maps2.AppContainer
import app.tabbar2.TabBarFragment
import app.testing.idleUntil
import app.testing.navigationButton
import app.testing.shippedTabBarOnTab
import app.testing.visibleTexts
import app.testing.launchWithContent
import com.allevan.app.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The activities list ("Event.ActivitiesList", the shipped root's third tab) and the activity
 * detail it opens, on the shipped event data: three activities; "Opening" has two schedule items
 * (stored latest first), "Closing" none. The first test also writes what both screens show to
 * target/activities-list.png and target/activity-detail.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivitiesScreensTest {
    private lateinit var controller: ActivityController<MainActivity>

    @get:Rule val folder = TemporaryFolder()

    /** Each test's activity ends, so the next test's start shows its own root. */
    @After fun end() = controller.pause().stop().destroy().let { }

    /** The screen views logged so far, as (screen name, screen class, item id, item name). */
    private fun screenViews() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
        .filter { it.getString("event_name") == "screen_view" }
        .map { listOf(it.getString("screen_name"), it.getString("screen_class"), it.getString("item_id"), it.getString("item_name")) }

    private fun screenshot(view: View, path: String) {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        java.io.File(path).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The shipped root tab bar, shown in a navigation fragment of a started launcher, on its third tab. */
    private fun activitiesTab(): TabBarFragment {
        controller = launchWithContent()
        return shippedTabBarOnTab(2, controller)
    }

    /** The tab's activities list, once it shows its three rows. */
    private fun activitiesList(tabBar: TabBarFragment): RecyclerView {
        lateinit var list: RecyclerView
        idleUntil {
            val shown = tabBar.childFragmentManager.fragments.filterIsInstance<ActivitiesListFragment>().singleOrNull()
            (shown?.view as RecyclerView?)?.let { list = it; it.childCount == 3 } ?: false
        }
        return list
    }

    /** The detail that a tap on the list's row [index] opens, once its schedule has been shown. */
    private fun openDetail(tabBar: TabBarFragment, list: RecyclerView, index: Int): ActivityDetailFragment {
        list.getChildAt(index).performClick()
        lateinit var detail: ActivityDetailFragment
        idleUntil {
            val shown = tabBar.childFragmentManager.fragments.filterIsInstance<ActivityDetailFragment>().singleOrNull()
            shown?.view?.let { detail = shown; visibleTexts(it).isNotEmpty() } ?: false
        }
        return detail
    }

    @Test fun theListShowsTheActivitiesAndATapOpensTheDetailWithItsCardsInTimeOrder() {
        val tabBar = activitiesTab()
        val list = activitiesList(tabBar)
        assertEquals(listOf("Opening", "The festival begins", "Parade", "Floats through the old town", "Closing", "Fireworks over the river"), visibleTexts(list))
        screenshot(list.rootView, "target/activities-list.png")

        val detail = openDetail(tabBar, list, 0)
        val binding = detail.binding
        idleUntil { (binding.recycler.adapter as ScheduleItemAdapter).items.size == 2 && binding.recycler.childCount > 0 }
        val cards = (binding.recycler.adapter as ScheduleItemAdapter).items
        // The 1 June item comes first, though the data stores it second; each card names its stage.
        assertEquals(listOf("Garden stage", "Main stage"), cards.map { it.stage })
        val shown = visibleTexts(binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Opening", "The festival begins", "Garden stage", "Main stage")))
        // The list's and the detail's screen views, the detail's under the activity's name and id.
        idleUntil { screenViews().lastOrNull()?.get(0) == "Opening Detail" }
        assertEquals(listOf(listOf("Activities", "activities_list", null, null), listOf("Opening Detail", "activity_detail", "1", "Opening")), screenViews().takeLast(2))
        assertEquals(View.GONE, binding.singleItem.root.visibility)
        screenshot(binding.root.rootView, "target/activity-detail.png")
    }

    @Test fun anActivityWithNoScheduleItemsShowsNoCards() {
        val tabBar = activitiesTab()
        val list = activitiesList(tabBar)
        val binding = openDetail(tabBar, list, 2).binding
        assertEquals(listOf("Closing", "Fireworks over the river"), visibleTexts(binding.root))
        assertEquals(View.GONE, binding.recycler.visibility)
        assertEquals(View.GONE, binding.singleItem.root.visibility)
    }

    @Test fun theDetailShowsItsBackButtonAndATapReturnsToTheList() {
        val tabBar = activitiesTab()
        val list = activitiesList(tabBar)
        val bar = openDetail(tabBar, list, 2).binding.toolbar
        // The pushed detail's toolbar shows the back button, not the close item.
        assertEquals(View.VISIBLE, bar.visibility)
        assertFalse(bar.menu.findItem(com.allevan.tournamentofroses.R.id.close_button_menu_item).isVisible)
        navigationButton(bar).performClick()
        idleUntil { tabBar.childFragmentManager.fragments.none { it is ActivityDetailFragment } }
        assertEquals(listOf(ActivitiesListFragment::class.java), tabBar.childFragmentManager.fragments.map { it.javaClass })
    }

    @Test fun itemsOnOneDayShowTheDayOnceAsTheHeaderAndKeepTheirTimesAndStages() {
        val tabBar = activitiesTab()
        // Event data whose activity has two items on one day, the later one stored first.
        val data = File(folder.root, "src/data").apply { mkdirs() }
        File(data, "activities.json").writeText("""[{"id":1,"name":"Talks","photos":[]}]""")
        File(data, "stages.json").writeText("""[{"id":7,"name":"Hall","photos":[]},{"id":8,"name":"Garden","photos":[]}]""")
        File(data, "scheduleItems.json").writeText("""[{"id":10,"activityId":1,"stageId":7,"name":"Talks","photos":[]},{"id":11,"activityId":1,"stageId":8,"name":"Talks","photos":[]}]""")
        File(data, "timeSlots.json").writeText("""[{"id":1,"scheduleItemId":10,"dayOfEvent":"2027-06-01T00:00:00Z","startDate":"2027-06-01T14:00:00Z","endDate":"2027-06-01T15:00:00Z"},
            {"id":2,"scheduleItemId":11,"dayOfEvent":"2027-06-01T00:00:00Z","startDate":"2027-06-01T09:00:00Z","endDate":"2027-06-01T10:00:00Z"}]""")
        val store = AppContainer.resolve<ScheduleItemSource>() as ScheduleItemStore
        runBlocking {
            store.processMerged(data, File(folder.root, "out/data"))
            store.process(File(folder.root, "out/data"))
        }
        val detail = ScreenDataWrapper(ActivityDetailData(1, ActivityDetailData.Analytics("Talks")),
            RedirectionHash(FeatureKey("Event.ActivityDetail", 1), "1")).fragment as ActivityDetailFragment
        tabBar.pushLayout(detail)
        idleUntil { detail.view != null }
        val binding = detail.binding
        idleUntil { (binding.recycler.adapter as ScheduleItemAdapter).items.size == 2 && binding.header.root.visibility == View.VISIBLE }
        // The rows keep their time ranges and stages, in time order; the shared day is the header.
        val cards = (binding.recycler.adapter as ScheduleItemAdapter).items
        assertEquals(listOf(null, null), cards.map { it.title })
        assertEquals(listOf("Garden", "Hall"), cards.map { it.stage })
        assertTrue(cards.toString(), cards.all { it.subtitle != null })
        assertTrue(binding.header.label.text.isNotBlank())
    }
}
