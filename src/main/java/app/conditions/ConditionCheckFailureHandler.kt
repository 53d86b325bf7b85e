package app.conditions

import app.maps2.AppContainer
import com.allevan.core.conditions.ConditionInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Catch action for one condition's deferred value: a failure is logged with the condition's info
 * and the condition's fallback is emitted in its place, as LazyCondition does for the direct check.
 * The continuation argument is the decompiled constructor's and is not used.
 */
class ConditionCheckFailureHandler(
    private val conditionInfo: ConditionInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<in Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in Boolean>, cause: Throwable) {
        AppContainer.logError(AppContainer.getContainer().logger, "Condition checking failed for $conditionInfo", cause)
        collector.emit(conditionInfo.fallback)
    }

    /** [flow] with its failures handled by this action (Flow.catch, which Java cannot name). */
    fun catchIn(flow: Flow<Boolean>): Flow<Boolean> = flow.catch(this)
}
