package app.tabbar2

import com.allevan.lorroren.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * No list is emitted until every flow has emitted at least once; item order follows array order.
 */
internal class CombinedTabBarItemsFlow (
    private val flows: Array<Flow<TabBarData.Item?>>,
) : Flow<List<TabBarData.Item>> {
    override suspend fun collect(collector: FlowCollector<List<TabBarData.Item>>) {
        // Unauthorized items arrive as null and are left out of the list.
        combine(*flows) { items ->
            items.filterNotNull().toList()
        }.collect(collector)
    }
}
