package routing

import navigation.Navigator

/**
 * The app's navigator under the name the redirecting widget layouts use (navigation.RouteNavigator
 * is it): follows a route from a screen, and shows the "unavailable feature" message when a route
 * leads nowhere.
 */
interface Router : Navigator {
    fun showUnavailable(title: String, text: String)
}
