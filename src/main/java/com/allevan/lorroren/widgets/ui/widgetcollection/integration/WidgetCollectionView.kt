/*
 * Hosts a list of widget layouts built from configuration entries, with the layout factory and
 * widget provider taken from the app container when the view is created. Each setWidgets call
 * rebuilds all children: one layout per entry, bound to its params and added in list order. The
 * overload with a non-null Fragment needs its own JVM name because nullability does not change the
 * JVM signature, so the two overloads would otherwise clash.
 */
package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout
import gc.WidgetLayoutFactory
import gc.WidgetProvider
import hc.WidgetBindingContext
import app.locator.ServiceLocator
import app.maps2.AppContainer
import app.registry.FeatureParams

class WidgetCollectionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Resolved once at construction and cast after unwrapping, so a container entry of another
     * type throws ClassCastException while the view is being created.
     */
    private val layoutFactory: WidgetLayoutFactory = ServiceLocator.unwrap(
        AppContainer.getContainer().get(WidgetLayoutFactory::class, Unit, FeatureParams(*arrayOf<Any>()))
    ) as WidgetLayoutFactory
    val widgetProvider: WidgetProvider = ServiceLocator.unwrap(
        AppContainer.getContainer().get(WidgetProvider::class, Unit, FeatureParams(*arrayOf<Any>()))
    ) as WidgetProvider

    fun setWidgets(
        widgets: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
        bindingContext: WidgetBindingContext?,
        fragmentManager: Fragment?
    ) {
        // Clearing first makes each call replace the whole set rather than append to it, and an
        // empty list leaves the view with no children.
        removeAllViews()
        widgets.forEach {
            // The entry's key decides which layout the factory builds, and this view is passed in
            // as its parent.
            val layout: WidgetLayout = layoutFactory.create(it.key, this)
            layout.bind(it.params, bindingContext, fragmentManager)
            // Each widget fills the available width and takes only the height of its content.
            addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Shows the widgets, each tracking [clickEvent] when tapped, for widgets shown in [fragment]. */
    @JvmName("setWidgetsTracked")
    fun setWidgets(
        widgets: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
        clickEvent: WidgetBindingContext?,
        fragment: Fragment,
    ) = setWidgets(widgets, clickEvent, fragment as Fragment?)

}
