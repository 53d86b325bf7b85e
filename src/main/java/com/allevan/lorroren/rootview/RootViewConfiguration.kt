/*
 * Serializable configuration that holds the FeatureInfo for the root view. Its serializer property
 * hands JsonSerializable the serializer the plugin generates for the companion.
 */
package com.allevan.lorroren.rootview

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class RootViewConfiguration(
    val feature: FeatureInfo,
) : JsonSerializable<RootViewConfiguration> {

    companion object;

    override val serializer: KSerializer<RootViewConfiguration> get() = serializer()
}
