package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The property is read from and written to the JSON key "pelvalia", not "module".
 */
@Serializable
data class UserState(
    @SerialName("pelvalia")
    val module: Module
)
