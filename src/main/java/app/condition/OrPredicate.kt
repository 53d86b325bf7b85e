package app.condition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The OR counterpart of [AndPredicate]: holds when any of its predicates holds.
 */
data class OrPredicate(val predicates: List<Condition>) : Condition {

    /**
     * Emits once every predicate flow has produced a value, and again whenever one of them changes.
     */
    override fun evaluateAsync(map: Map<String, Flow<Boolean>>): Flow<Boolean> =
        combine(predicates.map { it.evaluateAsync(map) }) { values -> values.any { it } }

    /**
     * Stops at the first true predicate; an empty list gives false.
     */
    override fun evaluate(map: Map<String, () -> Boolean>): Boolean =
        predicates.any { it.evaluate(map) }
}
