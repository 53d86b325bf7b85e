/*
 * Turns a stream of permission access states into a stream of booleans, one per state, from the
 * condition data's matchesStatus check.
 */
package app.location.permissions

import com.allevan.core.location.conditions.LocationPermissionsCondition.LocationPermissionsConditionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import permissions.AccessState

internal class LocationPermissionFlow(
    private val source: Flow<AccessState>,
    private val data: LocationPermissionsConditionData
) : Flow<Boolean> {
    private class PermissionFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val data: LocationPermissionsConditionData
    ) : FlowCollector<AccessState> {
        override suspend fun emit(value: AccessState) = collector.emit(data.matchesStatus(value))
    }

    /**
     * Each collect starts a fresh collection of source, and the wrapper forwards every mapped
     * value to the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PermissionFlowCollector(collector, data))
    }
}
