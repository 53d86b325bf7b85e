/*
 * Turns a Boolean flow into a flow of the given widget info or null. Each upstream value yields
 * one emission.
 */
package widgetcollection

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizedWidgetFlow(
    private val upstream: Flow<Boolean>,
    private val widgetInfo: WidgetCollectionConfiguration.Instance.WidgetInfo
) : Flow<WidgetCollectionConfiguration.Instance.WidgetInfo?> {
    override suspend fun collect(collector: FlowCollector<WidgetCollectionConfiguration.Instance.WidgetInfo?>) {
        upstream.collect(AuthorizedWidgetCollector(collector, widgetInfo))
    }

    private class AuthorizedWidgetCollector(
        private val collector: FlowCollector<WidgetCollectionConfiguration.Instance.WidgetInfo?>,
        private val widgetInfo: WidgetCollectionConfiguration.Instance.WidgetInfo
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A true value emits the widget and a false value emits null, which CombinedWidgetFlow
            // then drops from its list.
            collector.emit(if (value) widgetInfo else null)
        }
    }
}
