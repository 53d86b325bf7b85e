package app.content

import app.conditions.ConditionSetChecker
import app.content4.ConditionHolder
import app.content4.ContentExtensionsKt
import kotlinx.coroutines.flow.Flow

/**
 * Whether this model's conditions hold, as a flow that follows them (true when it has none): the
 * receiver form of ContentExtensionsKt.evaluateCondition, as Kotlin callers write it.
 */
fun ConditionHolder.evaluateCondition(conditionChecker: ConditionSetChecker): Flow<Boolean> =
    ContentExtensionsKt.evaluateCondition(this, conditionChecker)
