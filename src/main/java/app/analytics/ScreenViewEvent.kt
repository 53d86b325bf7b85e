package app.analytics

import analytics.EventLogger
import app.screens.ParameterNames
import app.screens.Screen

/**
 * A screen being shown: logged as "screen_view" with the screen's name and class (the standard
 * parameters "screen_name" and "screen_class") and the screen's own parameters, which win over
 * those two on a clash.
 */
class ScreenViewEvent(
    val screen: Screen,
    val parameters: Map<EventParameter, String>
) : EventTracker {

    override fun track(event: EventLogger) {
        val screenParameters = mapOf(
            ParameterNames.screenName(EventParameter.Companion) to screen.name,
            ParameterNames.screenClass(EventParameter.Companion) to screen.klass
        )
        event.log(EventName("screen_view"), screenParameters + parameters)
    }

    override fun equals(other: Any?): Boolean =
        other is ScreenViewEvent && other.screen == screen && other.parameters == parameters

    override fun hashCode(): Int = 31 * screen.hashCode() + parameters.hashCode()

    override fun toString(): String = "ScreenViewEvent(screen=$screen, parameters=$parameters)"
}
