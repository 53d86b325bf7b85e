/*
 * Bottom sheet shown after a successful scan. It inflates its layout through
 * ScanSuccessBindingInflater and logs a screen view on start. It colors and localizes its views
 * from the theme's scanSuccess config, passing a ThemeColors default with each color lookup.
 * Pressing OK dismisses the sheet, and every dismissal ends in onDismiss, which notifies
 * dismissListener when one is set.
 */
package elvetix

import app.analytics.Navigation
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.content4.ContentExtensionsKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allevan.lorroren.ui.viewBinding
import com.allevan.pelvalia.databinding.ScanSuccessFragmentBinding
import com.allevan.tournamentofroses.R
import app.maps2.AppContainer
import app.analytics.ScreenViewEvent
import kotlin.collections.emptyMap
import app.ui.ViewBindings
import app.screens.Screen
import style.FanscanTheme
import app.theme.ThemeColors

class ScanSuccessBottomSheet : BottomSheetDialogFragment() {
	private val binding: ScanSuccessFragmentBinding by viewBinding<ScanSuccessFragmentBinding>(
		ScanSuccessBindingInflater
	)
	/**
	 * Invoked from onDismiss for any dismissal of the sheet, not only the OK button; null means
	 * nobody is told.
	 */
	var dismissListener: ScanSuccessDismissListener? = null

	interface ScanSuccessDismissListener {
		fun onDismissed()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The view comes from the binding delegate, so the inflater and container passed in here
		// are not used.
		return binding.root
	}

	public override fun onStart() {
		super.onStart()
		Navigation.handle(
			AppContainer.instance(),
			ScreenViewEvent(Screen("Elvetix Success", "pelvalia_fan_scan_checkin"), emptyMap())
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = binding
		binding.okButton.setOnClickListener({ v: View -> dismiss() })

		val background = AppCompatResources.getDrawable(
			requireContext(),
			R.drawable.dialog_background_rounded
		)
		val scanSuccessStyle = FanscanTheme.config.scanSuccess
		val buttonStyle = scanSuccessStyle.button
		val defaultColors = ThemeColors.defaultColors()

		// Each color below is resolved from the style's color keys for that element, with a
		// ThemeColors value passed as the default.
		binding.okButton.setBackgroundColor(
			ContentExtensionsKt.resolveColor(
				AppContainer.instance(),
				buttonStyle.colorKeys("background"),
				defaultColors.accent.primary
			)
		)
		binding.okButton.setTextColor(
			ContentExtensionsKt.resolveColor(
				AppContainer.instance(),
				buttonStyle.colorKeys("text"),
				defaultColors.text.onAccent
			)
		)
		binding.titleTv.setTextColor(
			ContentExtensionsKt.resolveColor(
				AppContainer.instance(),
				scanSuccessStyle.colorKeys("title"),
				defaultColors.text.primary
			)
		)
		binding.descriptionTv.setTextColor(
			ContentExtensionsKt.resolveColor(
				AppContainer.instance(),
				scanSuccessStyle.colorKeys("subtitle"),
				defaultColors.text.primary
			)
		)
		binding.scannerIconIv.setColorFilter(
			ContentExtensionsKt.resolveColor(
				AppContainer.instance(),
				scanSuccessStyle.colorKeys("icon"),
				defaultColors.accent.primary
			)
		)
		// getDrawable can return null; tinting is then skipped and setBackground receives null,
		// leaving the container without that background.
		background?.setTint(
			ContentExtensionsKt.resolveColor(
				AppContainer.instance(),
				scanSuccessStyle.colorKeys("background"),
				defaultColors.background.primary
			)
		)
		binding.container.setBackground(background)

		ViewBindings.setLocalizedText(binding.titleTv, "pelvalia.elvetix.success.title")
		ViewBindings.setLocalizedText(binding.descriptionTv, "pelvalia.elvetix.success.subtitle")

		// dialog is null when the fragment is not hosted as a dialog, in which case no show
		// listener is installed.
		dialog?.setOnShowListener(ScanSuccessShowListener(this))
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		val window = dialog.window
		// Sets the window's enter and exit animation style before the dialog is shown.
		window?.attributes?.windowAnimations = R.style.SlidingDialog

		return dialog
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		if (dismissListener != null) {
			dismissListener!!.onDismissed()
		}
	}

	/**
	 * Inflates with a null parent and no attachment, so the layout's root layout parameters are
	 * not resolved against a container; bind then wraps the inflated view.
	 */
	object ScanSuccessBindingInflater : (LayoutInflater) -> ScanSuccessFragmentBinding {
		override fun invoke(inflater: LayoutInflater): ScanSuccessFragmentBinding {
			return ScanSuccessFragmentBinding.bind(
				inflater.inflate(
					R.layout.scan_success_fragment,
					null,
					false
				)
			)
		}
	}
}
