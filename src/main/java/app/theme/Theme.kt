package app.theme

import android.graphics.Color.BLACK
import android.graphics.Color.DKGRAY
import android.graphics.Color.LTGRAY
import android.graphics.Color.WHITE
import app.content4.ContentExtensionsKt
import app.maps2.AppContainer
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors
import recipes.ContentRecipeFactory

/**
 * The app's colour theme as the screens read it: each colour is the loaded content theme's colour
 * for its key (ContentExtensionsKt.resolveColor), else the theme's fallback for its default.
 */
object Theme {
    @JvmField
    val colors = Colors()

    class Colors {
        /** The screens' background by default: white, black in dark mode. */
        val background = Color(WHITE, BLACK)

        fun backgroundColor(): Int = resolve("background", background)

        /** The names the schedule list reads the colours by. */
        fun background(): Int = backgroundColor()

        fun toolbar(): TopBarColors = topBarColors()

        fun statusBar(): DefaultColors.StatusBar = statusBarColors()

        /** The schedule list's colour node ("schedule"): its separator and the date picker's background. */
        val schedule = Section("schedule")

        /** The date picker's colour node ("datePicker"): the one-day label's background and text. */
        val datePicker = Section("datePicker")

        fun statusBarColors(): DefaultColors.StatusBar = AppContainer.getContainer().get<ContentRecipeFactory>().defaultColors.statusBar

        fun topBarColors(): TopBarColors = TopBarColorsFactory(AppScreen).invoke() as TopBarColors

        val primaryText: Int get() = resolve("primaryText", Color(BLACK, WHITE))

        val secondaryText: Int get() = resolve("secondaryText", Color(DKGRAY, LTGRAY))

        private fun resolve(key: String, default: Color): Int =
            ContentExtensionsKt.resolveColor(AppContainer.getContainer(), listOf(key), default)
    }

    /** A screen section's colour node: the key path of each of its colours, and its background. */
    class Section(private val key: String) : ThemeColors(null) {
        override fun getKey(): String = key

        fun keys(name: String): List<String> = collectStates(name)

        fun backgroundColor(): Int =
            ContentExtensionsKt.resolveColor(AppContainer.getContainer(), collectStates("background"), colors.background)
    }

    /** The root colour node of the screens ("app"), the parent of their top bar colours. */
    private object AppScreen : ScreenColors(null) {
        override fun getKey(): String = "app"
    }
}
