/*
 * Serializable payload pairing a raw GeoJSON object with analytics that carry a screen name; it
 * exposes its generated serializer through JsonSerializable, so generic code can encode it without
 * knowing the concrete type.
 */
package com.allevan.maps.geomap.data

import serialization.JsonSerializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class GeoMapData(
    val geoJson: JsonObject,
    val analytics: Analytics,
) : JsonSerializable<GeoMapData> {

    @Serializable
    data class Analytics(
        val screenName: String,
    )

    override val serializer: KSerializer<GeoMapData>
        get() = GeoMapData.serializer()
}
