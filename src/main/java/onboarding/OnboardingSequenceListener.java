package onboarding;

import com.allevan.lorroren.onboarding.OnboardingSequence;

/**
 * Callback that receives an OnboardingSequence. It has a single method, so it can be written as a
 * lambda.
 */
public interface OnboardingSequenceListener {
    void accept(OnboardingSequence sequence);

    /**
     * The name OnboardingFragmentCallbacks hands the sequence over with: the same as accept.
     */
    default void setOnboardingSequence(OnboardingSequence sequence) {
        accept(sequence);
    }
}
