/*
 * Wraps one ColorTheme as the top-level configuration and exposes its generated serializer through
 * JsonSerializable, so generic code can encode or decode it.
 */
package com.allevan.lorroren.color

import serialization.JsonSerializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class ColorsConfiguration(
    val defaultTheme: ColorTheme
) : JsonSerializable<ColorsConfiguration> {
    override val serializer: KSerializer<ColorsConfiguration>
        get() = serializer()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorsConfiguration) return false

        if (defaultTheme != other.defaultTheme) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only the theme, matching equals, which compares only that field.
        return defaultTheme.hashCode()
    }

    override fun toString(): String {
        return "ColorsConfiguration(defaultTheme=$defaultTheme)"
    }
}
