/*
 * Declares the abstract base for widget views: a FrameLayout that is also a LifecycleObserver,
 * whose subclasses must supply JSON id parsing, binding, a view binding and a category.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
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
    FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    abstract fun parseWidgetId(jsonElement: JsonElement): String?

    abstract fun bind(params: JsonElement?, analyticsCallback: WidgetCallbacks?, fragment: Fragment?)

    abstract val binding: ViewBinding

    /**
     * Internal visibility keeps the category readable only within this module.
     */
    internal abstract val widgetCategory: String
}
