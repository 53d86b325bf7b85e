package app.toolbar

import androidx.fragment.app.Fragment
import app.theme.TopBarColors
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout
import toolbar.ToolbarStyle

/**
 * Styles a screen's collapsing toolbar with the top bar colours: the app bar's background, the
 * collapsed scrim and both title colours, and the title (a null title keeps the layout's own).
 */
internal class CollapsingToolbarStyler(
    private val fragment: Fragment,
    private val layout: CoordinatorCollapsingToolbarLayout,
    private val colors: TopBarColors,
    private val title: String?,
) : ToolbarStyle {
    override fun apply() {
        val binding = layout.collapsingToolbarBinding
        binding.appBar.setBackgroundColor(colors.background)
        binding.collapsingToolbar.apply {
            this@CollapsingToolbarStyler.title?.let { setTitle(it) }
            setContentScrimColor(colors.background)
            setCollapsedTitleTextColor(colors.title)
            setExpandedTitleColor(colors.title)
        }
    }
}
