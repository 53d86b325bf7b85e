/*
 * Chooses between the camera preview and the permission screen. The first call marks the
 * permission as requested, asks for CAMERA with a translated rationale and takes the first value
 * of the returned flow. Later calls only check the current permission. If allowed and the preview
 * is idle, it starts the preview, logs a screen view and switches to the camera content; otherwise
 * it logs the permission screen and switches to the permission content.
 */
package elvetix

import app.analytics.Navigation
import android.Manifest
import app.maps2.AppContainer
import app.analytics.ScreenViewEvent
import kotlin.collections.emptyMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import permissions.RationalePanelConfig
import app.screens.Screen
import translation.Translator

class StartCameraPreviewCoroutine(private val fragment: ElvetixFragment) {

	suspend fun run() {
		var startCameraPreview: Boolean

		if (fragment.permissionRequested) {
			startCameraPreview = fragment.elvetixComponent.permissions
				.hasPermissions(Manifest.permission.CAMERA) && !fragment.codeScanner.isPreviewActive
		} else {
			fragment.permissionRequested = true
			val elvetixComponent = fragment.elvetixComponent
			val activity = fragment.activity
			// With no attached activity no request is made, and the null result is treated as
			// denied below.
			val permissionResult = if (activity == null) null else elvetixComponent.permissions.requestPermissions(
				activity,
				RationalePanelConfig(
					Translator.translate(elvetixComponent.translations, "pelvalia.elvetix.scanner.popup.title"),
					Translator.translate(elvetixComponent.translations, "pelvalia.elvetix.scanner.popup.description"),
					Translator.translate(elvetixComponent.translations, "permissions.rationale_dialog.positive_button")
				),
				null,
				Manifest.permission.CAMERA
			)
			startCameraPreview = (permissionResult ?: flowOf(false)).first()
		}

		if (startCameraPreview && !fragment.codeScanner.isPreviewActive) {
			fragment.codeScanner.startPreview()
			Navigation.handle(
				AppContainer.instance(),
				ScreenViewEvent(Screen("Elvetix", "pelvalia_fan_scan"), emptyMap())
			)
			// The currentView checks keep a repeated call from flipping the switcher away from the
			// view already shown.
			if (fragment.binding.contentSwitcher.currentView != fragment.binding.cameraViewSwitcher.cameraContent) {
				fragment.binding.contentSwitcher.showPrevious()
			}
		} else {
			Navigation.handle(
				AppContainer.instance(),
				ScreenViewEvent(Screen("Elvetix Permission", "pelvalia_fan_scan_permission"), emptyMap())
			)
			if (fragment.binding.contentSwitcher.currentView != fragment.binding.permissionLayout.permissionContent) {
				fragment.binding.contentSwitcher.showNext()
			}
		}
	}
}
