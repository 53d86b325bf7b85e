package widgetdata

import android.view.ViewGroup
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout

/**
 * Makes the layout for a widget of a collection. The widget collection view model holds one; the
 * collection's adapter asks it for a layout per view type.
 */
interface WidgetCollectionRepository {
    /**
     * A new, not yet bound layout for widgets of this key, made with the parent's context. Throws
     * IllegalArgumentException when no layout is registered for the key.
     */
    fun createWidgetLayout(
        widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey,
        parent: ViewGroup,
    ): WidgetLayout
}
