package elvetix

import permissions.PermissionManager
import android.Manifest
import app.maps2.AppContainer
import events.ScreenViewEvent
import ie.s_2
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
				.isGranted(Manifest.permission.CAMERA) && !fragment.codeScanner.y
		} else {
			// Set before requesting, so later runs only check the grant instead of asking again.
			fragment.permissionRequested = true
			val elvetixComponent = fragment.elvetixComponent
			val activity = fragment.activity
			// Without an activity no request is made and the result counts as denied.
			val permissionResult = if (activity == null) null else elvetixComponent.permissions.request(
				activity,
				RationalePanelConfig(
					title = Translator.translate(elvetixComponent.translations, "pelvalia.elvetix.scanner.popup.title"),
					message = Translator.translate(elvetixComponent.translations, "pelvalia.elvetix.scanner.popup.description"),
					positiveButton = Translator.translate(elvetixComponent.translations, "permissions.rationale_dialog.positive_button")
				),
				null,
				Manifest.permission.CAMERA
			)
			// Only the first result of the request flow is used.
			startCameraPreview = (permissionResult ?: flowOf(false)).first()
		}

		// The request branch skipped the scanner check, so it is repeated here.
		if (startCameraPreview && !fragment.codeScanner.y) {
			fragment.codeScanner.h()
			PermissionManager.updatePermissions(
				AppContainer.instance(),
				ScreenViewEvent(Screen("Elvetix", "pelvalia_fan_scan"), s_2.g)
			)
			// Guarded so repeated runs leave the switcher where it is rather than toggling it.
			if (fragment.binding.contentSwitcher.currentView != fragment.binding.cameraViewSwitcher.cameraContent) {
				fragment.binding.contentSwitcher.showPrevious()
			}
		} else {
			PermissionManager.updatePermissions(
				AppContainer.instance(),
				ScreenViewEvent(Screen("Elvetix Permission", "pelvalia_fan_scan_permission"), s_2.g)
			)
			if (fragment.binding.contentSwitcher.currentView != fragment.binding.permissionLayout.permissionContent) {
				fragment.binding.contentSwitcher.showNext()
			}
		}
	}
}
