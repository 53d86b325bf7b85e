/*
 * Combines child conditions with logical AND, either once from boolean suppliers or reactively by
 * merging each child's boolean flow.
 */
package app.condition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

data class AndPredicate(val predicates: List<Condition>) : Condition {

    private class CombinedFlow(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Emits only after every child flow has produced a value, then recomputes the
            // conjunction whenever any child emits.
            combine(flows.asList()) { check ->
                check.all { it }
            }.collect(collector)
        }
    }

    override fun evaluateAsync(map: Map<String, Flow<Boolean>>): Flow<Boolean> {
        return CombinedFlow(predicates.map { p -> p.evaluateAsync(map) }.toTypedArray())
    }

    override fun evaluate(map: Map<String, () -> Boolean>): Boolean {
        // Stops at the first false child, so later suppliers are not called; an empty list yields
        // true.
        return predicates.all { it.evaluate(map) }
    }
}
