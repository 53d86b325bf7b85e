package app.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di.bindings.ScheduleItemSource
import app.di.bindings.ScheduleItemStore
import app.maps2.AppContainer
import app.schedule.detail.ScheduleItemDetailFragment
import app.testing.idleUntil
import app.testing.navigationButton
import app.testing.shippedTabBarOnTab
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/**
 * The schedule from the start: the shipped root's "Schedule" tab shows the date picker with one
 * button per day of the shipped items (three), the first day's items under their start-time
 * headers (no day is today, so the next one); picking another day shows that day's items, and a
 * tap on an item's card opens its detail with its date, time range and stage. The screen view and
 * the picked day are tracked. The picked day's card and texts take their checked colours, the
 * others the unchecked ones, and the title "Schedule" is drawn in the top bar (the screen is written
 * to target/schedule-picker.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleScreenTest {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A picker button's look: its card's background colour in its state and its date's text colour. */
    private fun look(button: DatePickerButton): List<Int> {
        val card = button.getChildAt(0) as MaterialCardView
        return listOf(card.cardBackgroundColor.getColorForState(card.drawableState, 0), button.findViewById<TextView>(com.allevan.tournamentofroses.R.id.date).currentTextColor)
    }

    @Test fun theScheduleTabShowsTheDaysAndTheItemsOfThePickedDay() {
        val tabBar = shippedTabBarOnTab(3)
        val activity = tabBar.requireActivity()

        val schedule = tabBar.childFragmentManager.fragments.single() as ScheduleListFragment
        val view = schedule.requireView()
        idleUntil { texts(view).contains("Garden stage") }
        val buttons = (view.findViewById<ViewGroup>(com.allevan.tournamentofroses.R.id.finite_datepicker)).let { picker ->
            (0 until picker.childCount).map { picker.getChildAt(it) }.filterIsInstance<DatePickerButton>().filter { it.visibility == View.VISIBLE }
        }
        assertEquals("Schedule", schedule.binding.scheduleCoordinatortoolbar.collapsingToolbarBinding.collapsingToolbar.title)
        assertEquals(3, buttons.size)
        assertTrue(buttons[0].isChecked)
        val shown = texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tue", "1", "Jun", "10:00 AM", "Opening", "10:00 AM - 11:00 AM", "Garden stage")))
        assertTrue(shown.toString(), "Parade" !in shown)
        // The picked day reads (text and card differ) and looks unlike the others.
        val (checked, unchecked) = look(buttons[0]) to look(buttons[1])
        assertTrue(listOf(checked, unchecked).toString(), checked[0] != checked[1] && unchecked[0] != unchecked[1] && checked != unchecked)
        val bitmap = android.graphics.Bitmap.createBitmap(view.rootView.width, view.rootView.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.rootView.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/schedule-picker.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The title is drawn in the top bar: the shipped title colour (black) on its colour (white).
        val topBar = schedule.binding.scheduleCoordinatortoolbar.collapsingToolbarBinding.appBar
        val at = IntArray(2).also { topBar.getLocationInWindow(it) }
        val barPixels = IntArray(topBar.width * topBar.height).also { bitmap.getPixels(it, 0, topBar.width, at[0], at[1], topBar.width, topBar.height) }
        assertEquals(android.graphics.Color.WHITE, barPixels[0])
        assertTrue(barPixels.count { it == android.graphics.Color.BLACK }.toString(), barPixels.count { it == android.graphics.Color.BLACK } > 200)

        buttons[2].performClick()
        idleUntil { texts(view).contains("Parade") }
        assertEquals(listOf(unchecked, unchecked, checked), buttons.map { look(it) })
        val third = texts(view)
        assertTrue(third.toString(), "Parade" in third && "Opening" !in third)
        // The screen view and the picked day reach the analytics provider.
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        assertTrue(events.toString(), events.any { it.getString("event_name") == "screen_view" && it.getString("screen_class") == "schedule" && it.getString("screen_name") == "Schedule" })
        val picked = events.last { it.getString("event_name") == "schedule_date_picked" }
        assertEquals(listOf("Schedule", "2027-06-03"), listOf(picked.getString("screen_name"), picked.getString("date")))

        // A tap on a card opens its detail with its date, time range and stage.
        val list = view.findViewById<RecyclerView>(com.allevan.tournamentofroses.R.id.schedule_item_list_rv)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Parade" in texts(it) }.performClick()
        var detail: ScheduleItemDetailFragment? = null
        idleUntil {
            detail = fragments(activity.supportFragmentManager).filterIsInstance<ScheduleItemDetailFragment>().firstOrNull()
            detail?.view?.let { "Main stage" in texts(it) } == true
        }
        val detailShown = texts(detail!!.requireView())
        assertTrue(detailShown.toString(), detailShown.containsAll(listOf("Parade", "Jun 3, 2027", "3:00 PM - 5:00 PM", "Main stage")))
        // The pushed detail's toolbar shows its back button; a tap on it returns to the schedule.
        val bar = detail!!.binding.toolbar
        assertEquals(View.VISIBLE, bar.visibility)
        navigationButton(bar).performClick()
        idleUntil { fragments(activity.supportFragmentManager).none { it is ScheduleItemDetailFragment } }
        assertTrue(fragments(activity.supportFragmentManager).none { it is ScheduleItemDetailFragment })
    }

    /** Content of two days: the fixed picker shows their two buttons and hides the three unused ones. */
    @Test fun aScheduleOfTwoDaysShowsTwoDayButtons() {
        val schedule = shippedTabBarOnTab(3).childFragmentManager.fragments.single() as ScheduleListFragment
        val view = schedule.requireView()
        idleUntil { texts(view).contains("Garden stage") }
        val data = Files.createTempDirectory("two-days").toFile()
        File(data, "scheduleItems.json").writeText("""[{"id":10,"activityId":1,"name":"First","photos":[]},{"id":11,"activityId":1,"name":"Second","photos":[]}]""")
        File(data, "timeSlots.json").writeText(listOf(10 to 1, 11 to 2).joinToString(",", "[", "]") { (id, day) ->
            """{"id":$id,"scheduleItemId":$id,"dayOfEvent":"2027-06-0${day}T00:00:00+02:00","startDate":"2027-06-0${day}T10:00:00+02:00","endDate":"2027-06-0${day}T11:00:00+02:00"}"""
        })
        val store = AppContainer.resolve<ScheduleItemSource>() as ScheduleItemStore
        runBlocking { store.processMerged(data, File(data, "out")); store.process(File(data, "out")) }
        idleUntil { schedule.binding.datePicker.dateViewDatas?.size == 2 }
        val picker = schedule.binding.datePicker.finitePicker
        val shown = (0 until picker.childCount).map { picker.getChildAt(it) }.filter { it is DatePickerButton && it.visibility == View.VISIBLE }
        assertEquals(listOf("1", "2"), shown.map { it.findViewById<TextView>(com.allevan.tournamentofroses.R.id.date).text.toString() })
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
