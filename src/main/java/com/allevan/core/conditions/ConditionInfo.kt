/*
 * Describes one condition entry: a versioned key, optional JSON parameters and a fallback flag.
 */
package com.allevan.core.conditions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ConditionInfo(
    @JvmField
    val key: Key,
    @JvmField
    val params: JsonElement? = null,
    @JvmField
    val fallback: Boolean,
) {
    /**
     * Name and version together identify the condition.
     */
    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    )
}
