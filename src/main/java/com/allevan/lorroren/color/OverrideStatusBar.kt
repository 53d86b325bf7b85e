/*
 * Holds optional light and dark DefaultColors.StatusBar.Style values, read from the JSON keys
 * light and dark. Each is null when its key is absent, and equality, hashing and toString use both
 * fields.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OverrideStatusBar(
    @SerialName("light")
    val lightStatusBar: DefaultColors.StatusBar.Style? = null,
    @SerialName("dark")
    val darkStatusBar: DefaultColors.StatusBar.Style? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverrideStatusBar) return false

        if (lightStatusBar != other.lightStatusBar) return false
        if (darkStatusBar != other.darkStatusBar) return false

        return true
    }

    override fun hashCode(): Int {
        // A null style hashes as 0, so with only dark set the result equals dark's own hash code.
        var result = lightStatusBar?.hashCode() ?: 0
        result = 31 * result + (darkStatusBar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OverrideStatusBar(light=$lightStatusBar, dark=$darkStatusBar)"
    }
}
