package app.onboarding;

import androidx.fragment.app.n_2;

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;

import coroutines.Continuation;

public interface OnboardingActionHandler {

    /**
     * The Boolean outcome is delivered through the continuation when the call suspends.
     */
    Object handle(OnboardingPageAction onboardingPageAction, n_2 host, Continuation<? super Boolean> continuation);
}
