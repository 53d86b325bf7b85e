/*
 * Watches the activity view model's pending route together with its pending fragment, and
 * navigates to the route only while a fragment is present. The navigator is looked up from the app
 * container on each emission. Navigation runs on the main dispatcher. After success or a logged
 * failure, the pending route is cleared.
 */
package app.redirection

import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.route.Route
import navigation.Navigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import app.locator.ServiceLocator
import app.maps2.AppContainer
import app.registry.FeatureParams

internal class SetupRedirection(
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        // A pending route is only handled once a fragment is available
        activity.viewModel.pendingRoute.combine(activity.viewModel.pendingFragment) { route, fragment ->
            route.takeIf { fragment != null }
        }.collect { route: Route? ->
            route ?: return@collect

            val navigator = ServiceLocator.unwrap(AppContainer.getContainer().get(Navigator::class, Unit, FeatureParams())) as Navigator
            try {
                withContext(Dispatchers.Main) {
                    navigator.navigate(route, null)
                }
            } catch (cancellation: CancellationException) {
                // Rethrown so that coroutine cancellation still propagates instead of being logged
                // as a failed redirect.
                throw cancellation
            } catch (throwable: Throwable) {
                AppContainer.logError(AppContainer.getContainer().logger, "Couldn't redirect to route $route", throwable = throwable)
            }
            activity.viewModel.pendingRoute.value = null
        }
    }
}
