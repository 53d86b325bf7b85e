/*
 * Serializable pair of a text and an image name, exposing its plugin-generated serializer through
 * the JsonSerializable serializer property.
 */
package com.allevan.lorroren.sample

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class SampleData(
    val text: String,
    val imageName: String,
) : JsonSerializable<SampleData> {

    companion object;

    override val serializer: KSerializer<SampleData> get() = serializer()
}
