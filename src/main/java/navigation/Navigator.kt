package navigation

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.route.Route

/** Follows routes from a screen, and shows the alerts screens raise. */
interface Navigator {
    /**
     * Shows the route's feature from the fragment (pushed or presented), or opens its URL; with
     * no fragment, from the root.
     */
    fun navigate(route: Route, from: Fragment?)

    /** Pushes the route's feature from the fragment ([navigate]). */
    fun push(route: Route.Push, from: Fragment?) = navigate(route, from)

    /** Shows an alert with a title and a message over the current screen. */
    fun showAlert(title: String, message: String)
}
