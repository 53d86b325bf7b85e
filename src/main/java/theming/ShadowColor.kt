package theming

import android.os.Build
import android.view.View

/** Tints the view's shadow (its ambient and spot shadows), where the platform can (API 28 on). */
fun View.setShadowColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
    }
}
