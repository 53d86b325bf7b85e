/*
 * Maps a registration payload from PascalCase JSON keys; decoding needs JwtToken and
 * JwtTokenExpiresOn, QrCode and AttendeeId accept null, and Attendee may be absent.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PTData(
    @SerialName("QrCode") val qrCode: String?,
    @SerialName("AttendeeId") val attendeeId: String?,
    @SerialName("JwtToken") val jwt: String,
    @SerialName("JwtTokenExpiresOn") val tokenExpiry: String,
    @SerialName("Attendee") val attendee: Attendee? = null
) {
    /**
     * In the nested Attendee object, a missing FirstName key decodes to null.
     */
    @Serializable
    public data class Attendee(
        @SerialName("FirstName") val firstName: String? = null
    )
}
