/*
 * Serializable holder for an attendee's postal code, which stays null until set.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
class Attendee(
    var postalCode: String? = null,
)
