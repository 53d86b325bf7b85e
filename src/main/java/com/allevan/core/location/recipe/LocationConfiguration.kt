/*
 * Location request settings decoded as one object holding accuracy, frequency, timeout and
 * regions. Its serializer property returns the generated serializer so that generic
 * JsonSerializable code can encode it.
 */
package com.allevan.core.location.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class LocationConfiguration(
    val accuracy: Accuracy,
    val frequency: Int,
    val timeout: Int,
    val regions: List<Region>
) : JsonSerializable<LocationConfiguration> {
    override val serializer: KSerializer<LocationConfiguration>
        get() = LocationConfiguration.serializer()
}
