package com.allevan.lorroren.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.n_2
import androidx.lifecycle.p_2
import e1.a_2
import widget.WidgetCallbacks
import kotlinx.serialization.json.JsonElement

/**
 * A base class for widget layouts
 */
abstract class WidgetLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    FrameLayout(context, attrs, defStyleAttr), p_2 {

    /**
     * Each subclass reads its own widget id out of the raw JSON, so the format belongs to the
     * widget type.
     */
    abstract fun parseWidgetId(jsonElement: JsonElement): String

    abstract fun bind(jsonElement: JsonElement, callbacks: WidgetCallbacks, fragmentManager: n_2)

    abstract val binding: a_2

    /**
     * Internal and abstract, so only classes in this module can implement it.
     */
    internal abstract val widgetCategory: String
}
