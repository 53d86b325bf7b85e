package com.allevan.lorroren.onboarding.pages

import app.content4.ConditionHolder
import com.allevan.core.conditions.ConditionSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonSerializable

/**
 * Information about an onboarding page.
 *
 * @property id The ID of this onboarding page.
 * @property key The key of the onboarding page.
 * @property params Additional parameters for this onboarding page.
 * @property conditionSet The condition set of this onboarding page, if any.
 */
@Serializable
data class OnboardingPageInfo(
    val id: String,
    val key: OnboardingPageKey,
    val params: JsonElement? = null,
    private val conditionSet: ConditionSet? = null,
) : ConditionHolder, JsonSerializable<OnboardingPageInfo> {
    /**
     * Returns the generated serializer, so params and conditionSet decode as null when absent, and
     * params stays raw JSON for the page to read.
     */
    override fun getConditionSet(): ConditionSet? = conditionSet

    override val serializer: KSerializer<OnboardingPageInfo>
        get() = OnboardingPageInfo.serializer()
}
