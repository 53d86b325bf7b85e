/*
 * Hosts the same FAB layout as the back button inside a FrameLayout, exposing the binding for
 * access to its child views.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.FabBinding

/**
 * Close button view that inflates its layout binding into itself.
 */
internal class NavigateCloseButton(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    DEFAULT_FLAGS
) {
    /**
     * Initialised during construction, so callers can use the binding immediately; this view is
     * passed as the parent.
     */
    val binding = FabBinding.inflate(LayoutInflater.from(context), this)

    private companion object {
        const val DEFAULT_FLAGS = 0
    }
}
