package app.onboarding2;

import androidx.lifecycle.f0_2;

import com.allevan.lorroren.onboarding.OnboardingSequence;

import serialization.JsonSerializable;

/**
 * All fields are null until assigned. The page suppliers treat a null pageId or null data as
 * uninitialized and throw.
 */
public final class OnboardingViewModel<T extends JsonSerializable<T>> extends f0_2 {
    public OnboardingSequence sequence;
    public String pageId;
    public T data;
    public OnboardingPageFragment.OnboardingCallback callback;

}
