/*
 * Wraps each list of tab items from upstream in a TabBarViewData, paired with the tab bar's
 * default tab index.
 */
package app.tabbar2

import com.allevan.lorroren.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TabBarDataItemsFlow (
    private val upstream: Flow<List<TabBarData.Item>>,
    private val tabBarData: TabBarData,
) : Flow<TabBarViewData> {
    override suspend fun collect(
        collector: FlowCollector<TabBarViewData>,
    ) {
        // Each item list yields one TabBarViewData, and defaultTabIndex is read again for every
        // list.
        upstream.collect { items ->
            collector.emit(
                value = TabBarViewData(
                    tabBarData.defaultTabIndex,
                    items,
                ),
            )
        }
    }
}
