package toolbar

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import app.binding2.FabBinding
import app.theme.TopBarColors
import app.ui.fragment.FragmentUtils
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton
import com.allevan.tournamentofroses.R

/**
 * Styles a screen's floating back and close buttons (shown over a header) in the top bar colours:
 * back presses back on the fragment's activity, close closes the fragment's screen. Each button is
 * made visible only when the fragment enables it (its navigation flags, read once here).
 * ToolbarStyler's mode 1 is this styler merged with the collapsing toolbar's.
 */
internal class ButtonsToolbarStyler(
    private val fragment: Fragment,
    private val backButton: NavigateBackButton,
    private val closeButton: NavigateCloseButton,
    private val topBarColor: TopBarColors,
) : ToolbarStyle {
    private val canNavigateBack = FragmentUtils.isBackButtonEnabled(fragment)
    private val canClose = FragmentUtils.isSearchButtonEnabled(fragment)

    override fun apply() {
        style(backButton.binding, R.string.back, R.drawable.ic_back) { fragment.activity?.onBackPressed() }
        style(closeButton.binding, R.string.close, R.drawable.ic_close) { FragmentUtils.navigateBack(fragment) }
        if (canNavigateBack) backButton.visibility = android.view.View.VISIBLE
        if (canClose) closeButton.visibility = android.view.View.VISIBLE
    }

    private fun style(binding: FabBinding, description: Int, icon: Int, onClick: () -> Unit) {
        with(binding.fab) {
            contentDescription = resources.getString(description)
            setImageResource(icon)
            backgroundTintList = ColorStateList.valueOf(topBarColor.background)
            setColorFilter(topBarColor.item)
            setOnClickListener { onClick() }
        }
    }
}
