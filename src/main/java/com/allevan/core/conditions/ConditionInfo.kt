package com.allevan.core.conditions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ConditionInfo(
    val key: Key,
    val params: JsonElement? = null,
    val fallback: Boolean,
) {
    /**
     * Equality uses both name and version, so each version is a distinct key.
     */
    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    )
}
