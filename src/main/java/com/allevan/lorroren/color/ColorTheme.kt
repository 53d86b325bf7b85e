/*
 * Pairs a required DefaultColors set with an optional raw JsonObject of overrides, read from the
 * JSON keys default and override by kotlinx.serialization. Equality and hashing compare both
 * parts.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Because overrideColors has a default of null, input may leave out the override key.
 */
@Serializable
class ColorTheme(
    @SerialName("default")
    val defaultColors: DefaultColors,
    @SerialName("override")
    val overrideColors: JsonObject? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorTheme) return false

        if (defaultColors != other.defaultColors) return false
        if (overrideColors != other.overrideColors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultColors.hashCode()
        // A missing override adds 0 to the hash.
        result = 31 * result + (overrideColors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ColorTheme(default=$defaultColors, override=$overrideColors)"
    }
}
