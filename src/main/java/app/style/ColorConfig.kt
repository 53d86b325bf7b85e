package app.style

import app.theme.ThemeColors
import com.allevan.lorroren.color.DefaultColors

/** The content theme's default colours, the fallbacks of the schedule screen's colours. */
object ColorConfig {
    fun defaults(): DefaultColors = ThemeColors.defaults()
}
