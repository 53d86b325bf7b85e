/*
 * Watches fragments as they attach. For each onboarding page it copies in the owning fragment's
 * listener, reports the page's metrics info to the owner's controller, and gives sequence-aware
 * pages the owner's sequence. The owner's fields are read on every attach, so values set after
 * construction still reach pages that attach later.
 */
package onboarding2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.onboarding2.OnboardingPageFragment;

import com.allevan.lorroren.onboarding.OnboardingSequence;

import metrics.MetricsListener;

import onboarding.OnboardingSequenceListener;

public final class OnboardingFragmentCallbacks implements FragmentOnAttachListener {
  public final OnboardingFragment owner;

  public OnboardingFragmentCallbacks(OnboardingFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
    OnboardingFragment owner = this.owner;
    OnboardingPageFragment page;
    // Fragments that are not onboarding pages are ignored.
    if (fragment instanceof OnboardingPageFragment) {
      page = (OnboardingPageFragment) fragment;
    } else {
      page = null;
    }
    if (page != null) {
      // Hand the owner's state over to every attached onboarding page
      page.setListener(owner.listener);
      MetricsListener controller = owner.controller;
      if (controller != null) {
        controller.onMetrics(page.getMetricsInfo());
      }
      if (page instanceof OnboardingSequenceListener) {
        OnboardingSequenceListener sequenceListener = (OnboardingSequenceListener) page;
        OnboardingSequence sequence = owner.sequence;
        // A null sequence is skipped, which leaves the page's current sequence as it is.
        if (sequence != null) {
          sequenceListener.setOnboardingSequence(sequence);
        }
      }
    }
  }
}
