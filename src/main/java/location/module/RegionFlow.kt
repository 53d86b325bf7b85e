/*
 * Maps each set from the wrapped flow to whether the condition's matchesRegion accepts it for the
 * given data, emitting one Boolean per upstream set.
 */
package location.module

import com.allevan.core.location.LocationRegionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class RegionFlow(
    private val flow: Flow<Set<*>>,
    private val condition: LocationRegionCondition,
    private val data: LocationRegionCondition.LocationRegionConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { collector.emit(condition.matchesRegion(data, it)) }
    }
}
