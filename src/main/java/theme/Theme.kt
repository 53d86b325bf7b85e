package theme

import android.content.res.ColorStateList
import android.graphics.Color.BLACK
import android.graphics.Color.DKGRAY
import android.graphics.Color.LTGRAY
import android.graphics.Color.WHITE
import app.theme.CheckableColorsBase
import app.theme.ThemeColors
import com.allevan.lorroren.color.Color

/**
 * Colour nodes of the app's frame whose colours the content theme ("LorroRen.Color") may override
 * by key path: the bottom tab bar ("tabBar", its "background" and its items' "selected"/"normal").
 */
object Theme {
    @JvmField
    val tabBar = TabBar()

    class TabBar : ThemeColors(null) {
        override fun getKey(): String = "tabBar"

        /** The key path of one of the tab bar's own colours. */
        fun colorKey(name: String): List<String> = collectStates(name)

        /** The items' title and icon colours: selected, else normal. */
        val itemColors = ItemColors(this)
    }

    class ItemColors(parent: ThemeColors) : CheckableColorsBase(parent) {
        override fun getKey(): String = "item"

        override fun selectedColor(): Color = Color(BLACK, WHITE)

        override fun normalColor(): Color = Color(DKGRAY, LTGRAY)

        fun toColorStateList(): ColorStateList = createColorStateList()
    }
}
