package com.allevan.lorroren.onboarding.pages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * A key for onboarding pages.
 *
 * @param name The name of the onboarding page.
 * @param version The version of the onboarding page.
 */
@Serializable
data class OnboardingPageKey(
    val name: String,
    val version: Int,
) : JsonSerializable<OnboardingPageKey> {
    /**
     * Being a data class, two keys are equal only when both name and version match.
     */
    override val serializer: KSerializer<OnboardingPageKey>
        get() = OnboardingPageKey.serializer()
}
