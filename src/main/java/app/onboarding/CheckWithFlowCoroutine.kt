/*
 * Wraps a completion condition and its data in a callable taking a FlowCollector, so it can act as
 * a flow body; each invocation re-checks the condition.
 */
package app.onboarding

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition
import kotlinx.coroutines.flow.FlowCollector

// Emits the condition's result for the given data once.
internal class CheckWithFlowCoroutine(
    private val condition: OnboardingPageCompletionCondition,
    private val data: OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Boolean?>) {
        val result = condition.isCompleted(data)
        flowCollector.emit(result)
    }
}
