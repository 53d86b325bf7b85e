/*
 * Lays out child views in a centred horizontal row, configured once at construction on top of a
 * plain LinearLayout.
 */
package com.allevan.lorroren.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

internal class DotsIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs,
    DEFAULT_FLAGS
) {
    init {
        this.orientation = DEFAULT_ORIENTATION
        this.gravity = Gravity.CENTER
    }

    private companion object {
        /**
         * Passed as defStyleAttr, so no theme style attribute is consulted.
         */
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_ORIENTATION = HORIZONTAL
    }
}
