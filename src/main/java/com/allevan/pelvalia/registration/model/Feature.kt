package com.allevan.pelvalia.registration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from an object with an isRegistered key, found under registration in Module.
 */
@Serializable
/**
 * [Feature] that represents the current [Module] registration to Pelvalia with [isRegistered]
 */
data class Feature(
    @SerialName("isRegistered")
    val isRegistered: Boolean
)
