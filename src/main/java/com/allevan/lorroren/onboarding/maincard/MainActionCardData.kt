package com.allevan.lorroren.onboarding.maincard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * Both buttons default to null, so JSON may omit them.
 */
@Serializable
public data class MainActionCardData(
    val title: String,
    val text: String,
    val backgroundImage: String,
    val analytics: Analytics,
    val mainButton: MainActionCardDataActionButton? = null,
    val skipButton: MainActionCardDataActionButton? = null,
) : JsonSerializable<MainActionCardData> {

    /**
     * Returns the plugin-generated serializer, so JsonSerializable callers can encode this card
     * without naming its concrete type.
     */
    override fun getSerializer(): KSerializer<MainActionCardData> = serializer()

    @Serializable
    public data class Analytics(
        val screenName: String,
        val featureName: String,
    )
}
