/*
 * Holds the onboarding controller, sequence, page callbacks and metrics listener in a ViewModel;
 * every field starts null and is set from outside.
 */
package onboarding2;

import androidx.lifecycle.ViewModel;

import app.onboarding2.OnboardingPageFragment;

import com.allevan.lorroren.onboarding.OnboardingSequence;

import metrics.MetricsListener;

public final class OnboardingViewModel extends ViewModel {
  public OnboardingFragment.OnboardingContainer controller;

  public OnboardingSequence sequence;

  public OnboardingPageFragment.OnboardingCallback viewCallbacks;

  public MetricsListener listener;
}
