/*
 * Maps each authorization flag from upstream to the fixed tab item when true, or to null when
 * false.
 */
package app.tabbar2

import com.allevan.lorroren.tabBar.TabBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizedItemFlow (
    private val upstream: Flow<Boolean>,
    private val authorizer: TabBarData.Item,
) : Flow<TabBarData.Item?> {
    override suspend fun collect(collector: FlowCollector<TabBarData.Item?>) {
        // Each flag gives one emission, so repeated equal flags repeat the output.
        upstream.collect { isAuthorized ->
            collector.emit(if (isAuthorized) authorizer else null)
        }
    }
}
