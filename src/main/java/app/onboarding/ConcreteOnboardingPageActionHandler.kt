/*
 * Carries out a tapped onboarding page action and returns whether the page counts as completed.
 * Present navigates to a feature and suspends until the completion-condition flow yields true.
 * Complete returns the action's own flag. LocationPermission starts a permission session and waits
 * for its first emission. Click events are tracked when an action carries an analytics name.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import app.analytics.EventName
import app.analytics.EventTracker
import app.conditions.ConditionSetChecker
import app.layout3.LayoutController
import app.maps2.AppContainer
import analytics.EventLogger
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import navigation.Navigator
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import metrics.MetricsListener
import java.util.concurrent.CancellationException

internal class ConcreteOnboardingPageActionHandler(
    private val navigator: Navigator,
    private val completionConditionChecker: ConditionSetChecker,
    private val eventTracker: MetricsListener,
    private val locationPermissionRequester: LayoutController,
) : OnboardingActionHandler {

    override suspend fun handle(
        action: OnboardingPageAction,
        fragment: Fragment,
    ): Boolean = when (action) {
        is OnboardingPageAction.Present -> {
            try {
                action.analyticsEvent?.let { eventTracker.trackEvent(ActionClickEvent(it)) }
                navigator.navigate(Route.Present(action.featureInfo), fragment)
                // Wait while the presented feature is in use, until the completion conditions hold
                val completed = completionConditionChecker.checkAsync(action.completionConditions).filterNotNull().first { it }
                // Null and false results are skipped; a one-shot condition that never holds ends
                // the wait with an error (logged below, the page is not completed).
                completed
            } catch (e: Throwable) {
                // Rethrowing cancellation keeps coroutine cancellation working; catching it here
                // would turn a cancelled wait into an ordinary false result.
                if (e is CancellationException) {
                    throw e
                }
                // Any other failure, such as a navigation error or first() finding no true value,
                // is logged and reported as not completed.
                AppContainer.logger.error("Error happened during onboarding action execution", e)
                false
            }
        }
        is OnboardingPageAction.Complete -> {
            action.analyticsEvent?.let { eventTracker.trackEvent(ActionClickEvent(it)) }
            action.persistAsCompleted
        }
        is OnboardingPageAction.LocationPermission -> {
            // Without an attached activity nothing is tracked or requested, yet the branch still
            // returns true.
            fragment.activity?.let { activity ->
                action.analyticsEvent?.let { eventTracker.trackEvent(ActionClickEvent(it)) }
                // Only the exact string "always" asks for the full request; any other value gives
                // a partial one.
                val fullRequest = action.request == "always"
                // first() suspends until the session emits once; the emitted value is discarded.
                locationPermissionRequester.startSession(activity, onHide = null, startSessionAction = null, isFullRequest = fullRequest).first()
            }
            true
        }
    }

    private data class ActionClickEvent(private val eventName: String) : EventTracker {
        override fun track(provider: EventLogger) {
            provider.logEvent(EventName(eventName), emptyMap())
        }
    }
}
