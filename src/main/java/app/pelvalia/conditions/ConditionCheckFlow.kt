/*
 * Turns a stream of state updates into a stream of booleans: each time the upstream flow emits,
 * the custom answer condition is re-checked against its fixed data and the result is passed
 * downstream.
 */
package app.pelvalia.conditions

import com.allevan.pelvalia.conditions.CustomAnswerCondition
import com.allevan.pelvalia.conditions.CustomAnswerCondition.CustomAnswerConditionData
import com.allevan.pelvalia.models.PelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConditionCheckFlow(
    private val flow: Flow<PelvaliaState>,
    private val condition: CustomAnswerCondition,
    private val data: CustomAnswerConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection wraps the downstream collector in its own ConditionCheckCollector, so no
        // collector state is shared between collections.
        flow.collect(
            ConditionCheckCollector(
                collector,
                condition,
                data,
            ),
        )
    }

    // Maps every upstream state to a fresh evaluation of the condition.
    class ConditionCheckCollector(
        private val collector: FlowCollector<Boolean>,
        private val condition: CustomAnswerCondition,
        private val data: CustomAnswerConditionData,
    ) : FlowCollector<PelvaliaState> {
        override suspend fun emit(value: PelvaliaState) {
            // The received state is not passed to the check; it only triggers it, so two equal
            // states in a row still produce two results, which may be identical.
            val newCheck = condition.check(data)

            collector.emit(newCheck)
        }
    }
}
