/*
 * Bundles a URL, registration data and analytics settings for JSON serialization, keyed by its
 * URL.
 */
package com.allevan.pelvalia.registration.ui

import app.content2.Keyed
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class RegistrationWebData(
    var url: String,
    val registrationData: RegistrationData,
    val analytics: RegistrationConfiguration.Analytics
): Keyed<RegistrationWebData>, JsonSerializable<RegistrationWebData> {

    override val serializer: KSerializer<RegistrationWebData>
        get() = Companion.serializer()

    /**
     * Because url is a var, reassigning it changes the key this object reports.
     */
    override fun getKey(): String? {
            return url
        }
}
