package app.onboarding

import androidx.fragment.app.FragmentActivity
import app.logging.Logger2
import app.maps2.AppContainer
import app.screens.Metrics
import app.layout3.LayoutController
import android.content.Intent
import android.net.Uri
import com.allevan.tournamentofroses.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import metrics.MetricsListener
import permissions.RationalePanelConfig
import permissions.SettingsPanelConfig

/**
 * The names ConcreteOnboardingPageActionHandler tracks, logs and asks for the location permission
 * with, over the app's metrics listener, logger and location-permission controller.
 */
internal fun MetricsListener.trackEvent(metrics: Metrics) = onMetrics(metrics)

internal fun Logger2.error(message: String, throwable: Throwable) = AppContainer.logError(this, message, throwable)

/**
 * Starts a location-permission session from the onboarding: the foreground permissions, then the
 * background one too when [isFullRequest]. The rationale and settings panels shown on the way are
 * the onboarding's own (res/values/onboarding_strings.xml). [startSessionAction] runs when the
 * session starts, [onHide] once each answer is in (the panels are gone).
 */
internal fun LayoutController.startSession(
    activity: FragmentActivity,
    onHide: (() -> Unit)?,
    startSessionAction: (() -> Unit)?,
    isFullRequest: Boolean,
): Flow<Boolean> {
    val rationale = RationalePanelConfig(
        activity.getString(R.string.onboarding__location_request__title),
        activity.getString(R.string.onboarding__location_request__message),
        activity.getString(android.R.string.ok),
    )
    val settings = SettingsPanelConfig(
        activity.getString(R.string.onboarding__location_denied__title),
        activity.getString(R.string.onboarding__location_denied__message),
        activity.getString(R.string.onboarding__location_denied__settings),
        activity.getString(android.R.string.cancel),
        Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + activity.packageName)),
    )
    return startSession(activity, rationale, settings, isFullRequest)
        .onStart { startSessionAction?.invoke() }
        .onEach { onHide?.invoke() }
}
