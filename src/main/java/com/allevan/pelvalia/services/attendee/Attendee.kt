/*
 * Serializable attendee data: an optional postal code and custom answers, defaulting to null and
 * empty.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

@Serializable
class Attendee(
    @JvmField
    val postalCode: String? = null,
    @JvmField
    val customAnswers: List<String?> = emptyList(),
)
