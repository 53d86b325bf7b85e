package com.allevan.lorroren.widgets.ui.redirectingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.maps2.AppContainer
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.tournamentofroses.R
import app.registry.FeatureParams
import feature.initializer.InitializerNotFoundException
import routing.Router
import app.locator.ServiceLocator

abstract class RedirectingWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once per instance while the view is being constructed, so the container must
     * already provide a Router by then.
     */
    private val router: Router = ServiceLocator.unwrap(
        AppContainer.getContainer().resolve(Router::class, Unit, FeatureParams())
    ) as Router

    init {
        // Fills the parent's width while the height follows the content.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * @param route
     * The route to navigate to.
     * @param fragmentManager
     * Passed on to the router for the navigation.
     *
     * Use this in an implementation to redirect the user to another route. A route that isn't
     * registered shows the "unavailable feature" message instead.
     */
    fun redirectTo(route: Route, fragmentManager: Fragment?) {
        // The unregistered-route catch must stay ahead of the Throwable catch. Any other failure
        // is only logged, with nothing shown to the user and nothing rethrown.
        try {
            router.navigate(route, fragmentManager)
        } catch (e: InitializerNotFoundException) {
            AppContainer.logError(
                AppContainer.getContainer().logger,
                "Tried to redirect to route $route which isn't registered"
            )
            // Falls back to the generic unavailable-feature title and message rather than leaving
            // the tap without a response.
            router.showUnavailable(
                title = context.getString(R.string.lorroRen__unavailable_feature__title),
                text = context.getString(R.string.lorroRen__unavailable_feature__message),
            )
        } catch (t: Throwable) {
            AppContainer.logError(
                AppContainer.getContainer().logger,
                "Couldn't redirect to route $route",
                throwable = t
            )
        }
    }
}
