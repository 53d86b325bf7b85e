/*
 * A named circular area made of an id, a name, a center Location and a radius in meters. It is
 * serialized with the JSON keys id, name and radius, and a custom LocationSerializer handles the
 * center.
 */
package com.allevan.core.location.recipe

import android.location.Location
import content.config.LocationSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Region(
    @SerialName("id")
    val regionId: Int,
    @SerialName("name")
    val regionName: String,
    @Serializable(with = LocationSerializer::class)
    val location: Location,
    @SerialName("radius")
    val radiusInMeters: Int,
) {

    /**
     * Only latitude and longitude of the Location are compared, so two regions whose coordinates
     * match are equal even if other Location fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Region) return false
        return (
            other.regionId == regionId &&
                other.regionName == regionName &&
                other.location.latitude == location.latitude &&
                other.location.longitude == location.longitude &&
                other.radiusInMeters == radiusInMeters
            )
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so regions that are equal always get equal
        // hash codes.
        var result = regionId.hashCode()
        result = 31 * result + regionName.hashCode()
        result = 31 * result + location.latitude.hashCode()
        result = 31 * result + location.longitude.hashCode()
        result = 31 * result + radiusInMeters
        return result
    }

    override fun toString(): String {
        // Prints the whole Location, which can show fields that equals ignores.
        return "Region(id=$regionId, name=$regionName, location=$location, radiusInMeters=$radiusInMeters)"
    }
}
