/*
 * Coroutine-style handler for an onboarding page action in a host fragment, completing with a
 * Boolean.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;

import kotlin.coroutines.Continuation;

public interface OnboardingActionHandler {

    Object handle(OnboardingPageAction onboardingPageAction, Fragment host, Continuation<? super Boolean> continuation);
}
