/*
 * Pairs a predicate string with ConditionInfo entries keyed by string.
 */
package com.allevan.core.conditions

import kotlinx.serialization.Serializable

@Serializable
data class ConditionSet(
    @JvmField
    val predicate: String,
    @JvmField
    val conditions: Map<String, ConditionInfo>,
)
