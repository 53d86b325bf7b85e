/*
 * Carries a location id and an analytics screen name as a kotlinx-serializable value, and the
 * serializer property gives JsonSerializable the plugin-generated serializer for this class.
 */
package com.allevan.maps.locationdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class LocationDetailParams(
    val locationId: String,
    val analytics: Analytics
) : JsonSerializable<LocationDetailParams> {
    @Serializable
    class Analytics(val screenName: String)

    override val serializer: KSerializer<LocationDetailParams> get() {
        return serializer()
    }
}
