package elvetix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.ArgumentDataFragment
import app.http.HTTPClient
import app.localization.StringResolver
import app.maps2.AppContainer
import com.allevan.core.localstorage.LocalStorage
import com.allevan.lorroren.ui.viewBinding
import com.allevan.pelvalia.databinding.ElvetixFragmentBinding
import com.allevan.pelvalia.elvetix.model.ElvetixData
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionManager
import storage.config.ConfigStore
import viewmodel.FanscanViewModel

/**
 * The fan check-in screen (screen type 6 of ScreenDataWrapper): on each resume
 * StartCameraPreviewCoroutine asks once for the camera permission, then runs the code scanner, or
 * shows the permission view when the camera is not granted; a scanned module id is checked in.
 */
class ElvetixFragment : ArgumentDataFragment<ElvetixData> {
    /** The framework recreates fragments through this constructor; the data comes from the arguments. */
    constructor() : super(null)

    constructor(elvetixData: ElvetixData) : super(elvetixData)

    override val binding: ElvetixFragmentBinding by viewBinding(ElvetixFragmentBinding::inflate)

    /** The scanner on the camera content's preview view; made with the view. */
    lateinit var codeScanner: CodeScanner
        private set

    val elvetixComponent: FanscanViewModel by lazy {
        FanscanViewModel(
            AppContainer.resolve<HTTPClient>(),
            AppContainer.resolve<PermissionManager>(),
            AppContainer.resolve<StringResolver>(),
            ConfigStore(AppContainer.resolve<LocalStorage>()),
        )
    }

    /** The screen's data once loaded (loadElvetixData); the check-in reads its URL. */
    var elvetixData: ElvetixData? = null

    /** Set when the camera permission has been asked for, so it is asked only once. */
    var permissionRequested = false

    fun loadElvetixData() {
        elvetixData = data
    }

    override fun parseData(serializedJson: String): ElvetixData = decodeData(ElvetixData.serializer(), serializedJson)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadElvetixData()
        codeScanner = CodeScanner(requireContext(), binding.cameraViewSwitcher.scannerView)
        // A scanned code is a module id: it is checked in off the main thread (CheckInModuleIdCoroutine).
        codeScanner.decodeCallback = DecodeCallback { result ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { CheckInModuleIdCoroutine(this@ElvetixFragment, result.text).run() }
        }
        val translations = elvetixComponent.translations
        binding.permissionLayout.titleTv.text = translations.localizeOrKey("pelvalia.elvetix.scanner.popup.title")
        binding.permissionLayout.descriptionTv.text = translations.localizeOrKey("pelvalia.elvetix.scanner.popup.description")
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch { StartCameraPreviewCoroutine(this@ElvetixFragment).run() }
    }

    override fun onPause() {
        codeScanner.stopPreview()
        super.onPause()
    }

    override fun onDestroyView() {
        codeScanner.releaseResources()
        super.onDestroyView()
    }

    /** Fades [view] out to invisible over [duration] milliseconds. */
    fun fadeIn(view: View, duration: Long) {
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }

    /**
     * After an accepted check-in: the error views go, the scan frame is back and the success sheet
     * shows; once it is dismissed the preview runs again.
     */
    fun checkInSuccess() {
        binding.cameraViewSwitcher.errorTv.visibility = View.GONE
        binding.cameraViewSwitcher.errorSquare.visibility = View.GONE
        binding.cameraViewSwitcher.scanFrame.visibility = View.VISIBLE
        val sheet = ScanSuccessBottomSheet()
        sheet.dismissListener = object : ScanSuccessBottomSheet.ScanSuccessDismissListener {
            override fun onDismissed() {
                if (view != null && !codeScanner.isPreviewActive) codeScanner.startPreview()
            }
        }
        sheet.show(childFragmentManager, SCAN_SUCCESS_TAG)
    }

    companion object {
        const val SCAN_SUCCESS_TAG = "scanSuccess"
    }
}
