/*
 * Serializable data class pairing a default locale with a list of locales, exposing its generated
 * serializer through JsonSerializable.
 */
package com.allevan.core.localization.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class LocalizationConfiguration(
    val defaultLocale: String,
    val locales: List<String>
) : JsonSerializable<LocalizationConfiguration> {

    override val serializer: KSerializer<LocalizationConfiguration> get() = serializer()

}
