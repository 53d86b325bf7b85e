/*
 * A FrameLayout that hosts the FAB layout and exposes its binding so callers can reach the
 * inflated child views.
 */
package com.allevan.lorroren.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.FabBinding

/**
 * Back button view that inflates its layout binding into itself.
 */
internal class NavigateBackButton(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    DEFAULT_FLAGS
) {
    /**
     * Runs during construction, so the binding is ready once the view exists, with this view as
     * the inflation parent.
     */
    val binding = FabBinding.inflate(LayoutInflater.from(context), this)

    private companion object {
        const val DEFAULT_FLAGS = 0
    }
}
