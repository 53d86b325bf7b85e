/*
 * Hosts another fragment inside a modal bottom sheet. The sheet's content is the inflated
 * binding's root, and its holder view id is exposed as containerId for the FeatureEmbedder
 * contract. Hiding or releasing an embedded fragment also dismisses the sheet, so the sheet lives
 * only as long as what it holds.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allevan.lorroren.databinding.BottomSheetDialogFragmentContainerBinding
import com.allevan.lorroren.ui.viewBinding
import com.allevan.tournamentofroses.R
import renravel.FeatureEmbedder

/**
 * Generic fragment to show modal bottom sheet (dialog)
 *
 */
class BottomSheetContainerFragment : BottomSheetDialogFragment(), FeatureEmbedder<BottomSheetContainerFragment> {
    private val binding: BottomSheetDialogFragmentContainerBinding
            by viewBinding(BottomSheetDialogFragmentContainerBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override val containerId: Int
        get() = R.id.bottom_sheet_fragment_holder

    /**
     * The inherited hideLayout runs first and its result is returned unchanged; dismiss() runs
     * afterwards, so the sheet closes once its fragment is hidden.
     */
    override fun hideLayout(fragment: Fragment) =
        super.hideLayout(fragment).also { dismiss() }

    override fun releaseLayout(fragment: Fragment) =
        super.releaseLayout(fragment).also { dismiss() }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog, and
        // clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val window: Window? = bottomSheetDialog.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener)
        return bottomSheetDialog
    }
}
