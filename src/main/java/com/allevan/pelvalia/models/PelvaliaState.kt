/*
 * Serializable app state combining registration, string-keyed answers and attendee; every field
 * has a default, so new instances start unregistered.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
class PelvaliaState(
    var registration: Registration = Registration(false),
    var answers: Map<String, String> = mapOf(),
    var attendee: Attendee = Attendee()
) : JsonSerializable<PelvaliaState> {
    /**
     * Hands JsonSerializable the kotlinx.serialization serializer for this class.
     */
    override val serializer: KSerializer<PelvaliaState> get() = serializer()
}
