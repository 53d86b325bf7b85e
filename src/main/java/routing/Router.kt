package routing

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.route.Route

/**
 * Follows a route from a screen (the redirecting widget layouts' taps), and shows the
 * "unavailable feature" message when a route leads nowhere. The same role as the navigator that
 * other screens name navigation.Navigator / gb.Navigator, and navigators.FeatureNavigator (bound by
 * renravel.DiFeatureModule, still without members).
 */
interface Router {
    /** Throws feature.initializer.InitializerNotFoundException when the route's feature isn't registered. */
    fun navigate(route: Route, fragment: Fragment?)

    fun showUnavailable(title: String, text: String)
}
