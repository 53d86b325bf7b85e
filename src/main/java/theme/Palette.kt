package theme

import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import com.allevan.lorroren.color.Color

/** The base colours that theme nodes fall back on when the content theme sets none. */
class Palette(val colors: Colors) {
    /** background: the screens' and bars' background, white (black in dark mode). */
    class Colors(val background: Color)

    companion object {
        private val default = Palette(Colors(Color(WHITE, BLACK)))

        /** The palette in use: the app's default one. */
        fun current(): Palette = default
    }
}
