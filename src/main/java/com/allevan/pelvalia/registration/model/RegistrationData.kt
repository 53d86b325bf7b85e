/*
 * Pairs a Type string with a PTData payload; decoding needs both keys present.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class RegistrationData(
    @SerialName("Type") val type: String,
    @SerialName("Data") val data: PTData
)
