/*
 * Serializable model holding a check-in URL and an analytics screen name. The serializer property
 * hands JsonSerializable the generated serializer for encoding and decoding.
 */
package com.allevan.pelvalia.elvetix.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class ElvetixData(
    val checkinUrl: String,
    val analytics: Analytics,
) : JsonSerializable<ElvetixData> {

    override val serializer: KSerializer<ElvetixData>
        get() = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )

}
