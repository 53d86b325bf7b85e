package resolver

import android.view.ViewGroup
import app.maps2.AppContainer
import app.registry.FeatureParams
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.ui.WidgetLayout
import widgetdata.WidgetCollectionRepository

/**
 * Makes widget layouts from the factories that WidgetRegistrar bound in the app container, one
 * per widget key. Takes nothing at construction: the container is looked up on each call.
 */
class WidgetResolver : WidgetCollectionRepository {

    /** [createWidgetLayout], under the name the widget collection view uses. */
    fun create(widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey, parent: ViewGroup): WidgetLayout =
        createWidgetLayout(widgetKey, parent)

    override fun createWidgetLayout(
        widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey,
        parent: ViewGroup,
    ): WidgetLayout {
        val resolved = AppContainer.getContainer().resolve(WidgetLayout::class, widgetKey, FeatureParams(parent))
        return resolved.value as WidgetLayout?
            ?: throw IllegalArgumentException("No widget layout is registered for $widgetKey")
    }
}
