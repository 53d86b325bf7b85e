/*
 * Base fragment that applies shared theming once its view exists. It paints the view with the
 * theme background, consumes touches through a shared listener and applies an optional toolbar
 * style. It also sets the status bar colour and icon contrast. Subclasses either pass a layout id
 * or override binding, and may override statusBarColors and toolbarStyle, all of which default to
 * null.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.maps2.AppContainer
import app.theme.Theme
import app.theme.ThemeColors
import com.allevan.lorroren.color.DefaultColors
import toolbar.ToolbarStyle
import app.ui.fragment.FragmentUtils

abstract class ThemedFragment(
    @LayoutRes contentLayoutId: Int = 0,
) : Fragment(contentLayoutId) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // In dark mode the dark colour is used when it is set, otherwise light; outside dark mode
        // light is always used.
        val color =
            with(Theme.colors.background) {
                (if (isDarkMode) dark else null) ?: light
            }
        view.setBackgroundColor(color)

        // Consume desired touch events
        view.setOnTouchListener(ConsumeTouchListener.INSTANCE)

        toolbarStyle?.apply()

        (statusBarColors ?: Theme.colors.statusBarColors()).let { statusBar: DefaultColors.StatusBar ->
            activity?.window?.apply {
                // BLACK clears the light-status-bar flag so icons stay light on a black bar, and
                // WHITE sets it for dark icons on a white bar. Any other style leaves the window
                // untouched.
                when (if (isDarkMode) statusBar.dark else statusBar.light) {
                    DefaultColors.StatusBar.Style.BLACK -> {
                        decorView.systemUiVisibility =
                            decorView.systemUiVisibility and
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        statusBarColor = android.graphics.Color.BLACK
                    }
                    DefaultColors.StatusBar.Style.WHITE -> {
                        decorView.systemUiVisibility =
                            decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        statusBarColor = android.graphics.Color.WHITE
                    }
                    else -> {}
                }
            }
        }
    }

    val isDarkMode: Boolean
        get() {
            // Masking uiMode keeps only the night bits, and UI_MODE_NIGHT_UNDEFINED or any other
            // value counts as not dark.
            val currentNightMode: Int =
                requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContainer.logInfo(AppContainer.getContainer().logger, "Fragment created: ${FragmentUtils.describe(this)}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        (super.onCreateView(inflater, container, savedInstanceState)
            ?: binding?.root)?.apply {
            // first() throws if the container's locale list is empty.
            layoutDirection = TextUtils.getLayoutDirectionFromLocale(AppContainer.getContainer().locales.first())
        }

    open val binding: ViewBinding?
        get() = null

    open val statusBarColors: DefaultColors.StatusBar?
        get() = null

    open val toolbarStyle: ToolbarStyle?
        get() = null

    companion object
}
