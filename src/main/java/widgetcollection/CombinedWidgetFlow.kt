// combineInternal is @PublishedApi internal in kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package widgetcollection

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the widget flows and emits a fresh list of the latest non-null values whenever any of
 * them emits, once every flow has emitted at least once.
 */
class CombinedWidgetFlow(private val flows: Array<Flow<WidgetCollectionConfiguration.Instance.WidgetInfo?>>) :
    Flow<List<WidgetCollectionConfiguration.Instance.WidgetInfo>> {
    override suspend fun collect(collector: FlowCollector<List<WidgetCollectionConfiguration.Instance.WidgetInfo>>) {
        collector.combineInternal(
            flows = flows,
            arrayFactory = WidgetInfoArrayFactory(flows),
            transform = { array -> emit(array.filterNotNull().toList()) }
        )
    }

    /**
     * Gives combineInternal an all-null array sized to the number of flows, which is used to hold
     * each flow's latest value.
     */
    private class WidgetInfoArrayFactory(
        private val flows: Array<Flow<WidgetCollectionConfiguration.Instance.WidgetInfo?>>
    ) : Function0<Array<WidgetCollectionConfiguration.Instance.WidgetInfo?>> {
        override fun invoke(): Array<WidgetCollectionConfiguration.Instance.WidgetInfo?> {
            return arrayOfNulls(flows.size)
        }
    }
}
