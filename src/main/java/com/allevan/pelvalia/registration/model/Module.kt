package com.allevan.pelvalia.registration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [Module] that represents the current [Feature] only with its registration
 */
@Serializable
data class Module(
    @SerialName("registration")
    val feature: Feature,
)
