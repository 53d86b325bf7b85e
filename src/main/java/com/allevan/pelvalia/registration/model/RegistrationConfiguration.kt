package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * Configuration model for registration details.
 */
@Serializable
public data class RegistrationConfiguration(
    val registrationUrl: String,
    val brandId: String,
    val eventId: String,
    @JvmField
    val analytics: Analytics,
    /**
     * A setting that points the attendee API somewhere else than the event domains' APIs (which
     * ConcreteAttendeeService derives from [host]), e.g. at a server on this machine.
     */
    val attendeeApiUrl: String? = null,
    /**
     * The path of the badges API under a badges screen's URL (app.storage.BadgesApiService joins
     * them as they are); storage.config.ConfigStore keeps it under "@.pelvalia.badgesPath".
     */
    val badgesPath: String? = null,
) : JsonSerializable<RegistrationConfiguration> {

    /** The registration page's host. */
    val host: String
        get() = java.net.URI(registrationUrl).host.orEmpty()

    @Serializable
    public data class Analytics(
        val screenName: String,
    )

    /**
     * Returns the generated serializer so code holding only a JsonSerializable can encode this
     * configuration without knowing its type.
     */
    override val serializer: KSerializer<RegistrationConfiguration>
        get() = Companion.serializer()
}
