package app.analytics

import analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's analytics, started once by KibaApplication before layout loading and the first
 * screen: it makes the Firebase tracker's FirebaseAnalytics instance (built on first use, see
 * analytics.FirebaseAnalyticsFactory) off the main thread, so that screen views and taps tracked
 * during start are logged at once instead of building it on the thread that tracks first. The
 * tracker is the AnalyticsTracker singleton bound in app.screens.ScreenModule.
 */
class KibaAnalytics(private val tracker: AnalyticsTracker) {

    suspend fun initialize() {
        withContext(Dispatchers.IO) { tracker.analytics.value }
    }
}
