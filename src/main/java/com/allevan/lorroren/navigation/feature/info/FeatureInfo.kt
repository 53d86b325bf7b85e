/*
 * Pairs a FeatureKey with optional raw JSON params and onboarding data, which input JSON may omit
 * because both default to null.
 */
package com.allevan.lorroren.navigation.feature.info

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class FeatureInfo(
    val key: FeatureKey,
    val params: JsonElement? = null,
    val onboarding: JsonElement? = null)
