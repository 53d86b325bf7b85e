/*
 * Identifies a feature by name and version, as a serializable BaseKey built with the argument 4.
 */
package com.allevan.lorroren.navigation.feature.info

import base.BaseKey
import kotlinx.serialization.Serializable

@Serializable
data class FeatureKey(
    val name: String,
    val version: Int
) : BaseKey(4)
