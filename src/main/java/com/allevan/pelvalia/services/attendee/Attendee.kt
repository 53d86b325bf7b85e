package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

/**
 * Both fields default, so a payload that omits either one still deserializes.
 */
@Serializable
class Attendee(
    val postalCode: String? = null,
    val customAnswers: List<String?> = emptyList(),
)
