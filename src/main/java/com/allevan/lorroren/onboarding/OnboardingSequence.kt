/*
 * Serializable holder of an onboarding page count and the current page index, which exposes its
 * own generated serializer through JsonSerializable.
 */
package com.allevan.lorroren.onboarding

import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class OnboardingSequence(
    var numberOfPages: Int,
    var currentPage: Int
) : JsonSerializable<OnboardingSequence> {

    companion object {}

    override val serializer: kotlinx.serialization.KSerializer<OnboardingSequence> get() = serializer()
}
