/*
 * Device registration payload of token, platform and locale; only the token gets a snake_case JSON
 * key.
 */
package com.allevan.core.notification.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Registration(
    @SerialName("registration_token") val registrationToken: String,
    val platform: String,
    val locale: String,
)
