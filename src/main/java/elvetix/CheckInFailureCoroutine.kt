/*
 * Shows the check-in error views in place of the scan frame, then after a two-second pause hands
 * them to fadeIn and restarts the camera preview if it is not running.
 */
package elvetix

import android.view.View
import kotlinx.coroutines.delay

class CheckInFailureCoroutine(private val fragment: ElvetixFragment) {

	suspend fun run() {
		fragment.binding.cameraViewSwitcher.errorTv.visibility = View.VISIBLE
		fragment.binding.cameraViewSwitcher.errorSquare.visibility = View.VISIBLE
		fragment.binding.cameraViewSwitcher.scanFrame.visibility = View.GONE

		delay(2000)

		fragment.fadeIn(fragment.binding.cameraViewSwitcher.errorTv, 1000)
		fragment.fadeIn(fragment.binding.cameraViewSwitcher.errorSquare, 1000)
		delay(1000)
		if (!fragment.codeScanner.isPreviewActive) {
			fragment.codeScanner.startPreview()
		}
	}
}
