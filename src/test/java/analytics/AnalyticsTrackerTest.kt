/*
 * Checks that the tracker resolved from the app container reshapes names and values before they
 * reach FirebaseAnalytics. Each test logs one event and reads it back as the last entry of the
 * instance's logged events. Names become underscored and cut to 40 characters, screen names are
 * cut to 100 characters, and blank parameter values are dropped.
 */
package analytics

import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.ScreenViewEvent
import app.maps2.AppContainer
import app.screens.Screen
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen views and events reach the analytics provider with its names, cut and cleaned. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var tracker: AnalyticsTracker

    /** The started app's tracker (KibaApplication initialized analytics). */
    @Before fun start() {
        tracker = AppContainer.resolve()
    }

    private fun lastEvent() = FirebaseAnalytics.getInstance(app).loggedEvents.last()

    @Test fun screenViewCarriesTheScreensNamesWithValuesCutAndBlanksSkipped() {
        // The 120-character screen name must come back as its first 100 characters. The parameter
        // whose value is only spaces must not appear at all.
        ScreenViewEvent(Screen("s".repeat(120), "Home"), mapOf(EventParameter("note") to "  ")).track(tracker)
        val event = lastEvent()
        assertEquals("screen_view", event.getString("event_name"))
        assertEquals("s".repeat(100), event.getString("screen_name"))
        assertEquals("Home", event.getString("screen_class"))
        assertFalse(event.containsKey("note"))
    }

    @Test fun namesAreCutTo40AndOtherCharactersBecomeUnderscores() {
        tracker.log(EventName("tab-bar.click/" + "x".repeat(40)), mapOf(EventParameter("item.id") to "7"))
        val event = lastEvent()
        // "tab-bar.click/" becomes "tab_bar_click_", which is 14 characters, so only 26 of the 40
        // x's fit under the 40-character cut.
        assertEquals("tab_bar_click_" + "x".repeat(26), event.getString("event_name"))
        assertEquals("7", event.getString("item_id"))
    }
}
