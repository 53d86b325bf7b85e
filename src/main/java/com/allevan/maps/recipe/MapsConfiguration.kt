/*
 * Holds a map from string keys to LocationDetailData entries, and the serializer getter gives
 * JsonSerializable the generated serializer, which also encodes each nested entry.
 */
package com.allevan.maps.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class MapsConfiguration(
    val locations: Map<String, LocationDetailData>,
) : JsonSerializable<MapsConfiguration> {
    override val serializer: KSerializer<MapsConfiguration>
        get() {
        return serializer()
    }
}
