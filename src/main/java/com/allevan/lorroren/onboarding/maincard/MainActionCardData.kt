/*
 * Serializable card content with a title, text, background image, analytics screen and feature
 * names, and optional main and skip buttons that default to null when absent.
 */
package com.allevan.lorroren.onboarding.maincard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
public data class MainActionCardData(
    val title: String,
    val text: String,
    @JvmField
    val backgroundImage: String,
    val analytics: Analytics,
    @JvmField
    val mainButton: MainActionCardDataActionButton? = null,
    @JvmField
    val skipButton: MainActionCardDataActionButton? = null,
) : JsonSerializable<MainActionCardData> {

    /**
     * Returns the plugin-generated serializer on each access, so code holding this only as
     * JsonSerializable can still encode it.
     */
    override val serializer: KSerializer<MainActionCardData> get() = serializer()

    @Serializable
    public data class Analytics(
        val screenName: String,
        val featureName: String,
    )
}
