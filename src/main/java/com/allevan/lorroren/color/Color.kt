/*
 * Holds an integer light value and an optional dark value, with equality, hashing and toString
 * built from that pair, so two instances holding the same pair compare equal.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.Serializable
import app.theme.ColorSerializer

@Serializable(ColorSerializer::class)
class Color(
    val light: Int,
    @JvmField
    val dark: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Color) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = light.hashCode()
        // A null dark adds 0, so Color(5, null) hashes to 31 * 5 = 155.
        result = 31 * result + (dark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Color(light=$light, dark=$dark)"
    }
}
