/*
 * Models an onboarding page's actions as a closed set of serializable variants: presenting feature
 * info with completion conditions, completing, or requesting a location permission, each with an
 * optional analytics event string.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Serializable

@Serializable
public sealed class OnboardingPageAction {

    @Serializable
    public data class Present(
        val featureInfo: FeatureInfo,
        val completionConditions: ConditionSet,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    @Serializable
    public data class Complete(
        val persistAsCompleted: Boolean,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()

    @Serializable
    public data class LocationPermission(
        val request: String,
        val analyticsEvent: String? = null,
    ) : OnboardingPageAction()
}
