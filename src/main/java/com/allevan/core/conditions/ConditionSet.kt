package com.allevan.core.conditions

import kotlinx.serialization.Serializable

/**
 * Conditions are stored by string key; the predicate is kept as plain text.
 */
@Serializable
data class ConditionSet(
    val predicate: String,
    val conditions: Map<String, ConditionInfo>,
)
