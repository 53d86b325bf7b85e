/*
 * Holds optional light and dark color values as strings, read from the JSON keys light and dark.
 * Either key may be left out, and its field then stays null.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OverrideColor(
    @SerialName("light")
    val lightColor: String? = null,
    @SerialName("dark")
    val darkColor: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverrideColor) return false

        if (lightColor != other.lightColor) return false
        if (darkColor != other.darkColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so an instance with neither value set has hash code 0.
        var result = lightColor?.hashCode() ?: 0
        result = 31 * result + (darkColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OverrideColor(light=$lightColor, dark=$darkColor)"
    }
}
