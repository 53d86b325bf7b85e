/*
 * Holds per-page state in the page fragment's ViewModelStore; that fragment's onAttach fills
 * pageId and data.
 */
package app.onboarding2;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.onboarding.OnboardingSequence;

import serialization.JsonSerializable;

public final class OnboardingViewModel<T extends JsonSerializable<T>> extends ViewModel {
    public OnboardingSequence sequence;
    public String pageId;
    public T data;
    public OnboardingPageFragment.OnboardingCallback callback;

}
