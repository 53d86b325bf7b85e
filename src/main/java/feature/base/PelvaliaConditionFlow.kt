/*
 * Maps an upstream Boolean flow to whether each value matches the registration state in data. Each
 * upstream value produces exactly one emission, with no buffering.
 */
package feature.base

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PelvaliaConditionFlow(
    private val source: Flow<Boolean>,
    private val data: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PelvaliaConditionCollector(collector, data))
    }

    private class PelvaliaConditionCollector(
        private val collector: FlowCollector<Boolean>,
        private val data: PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // With isRegistered false, an upstream false emits true and an upstream true emits
            // false.
            collector.emit(value == data.isRegistered)
        }
    }
}
