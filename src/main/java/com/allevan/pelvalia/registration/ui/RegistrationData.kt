/*
 * Holds an optional FeatureInfo and meets the JsonSerializable contract by returning the
 * serializer that kotlinx.serialization generates for this class.
 */
package com.allevan.pelvalia.registration.ui

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class RegistrationData(
    val onSuccessFeatureInfo: FeatureInfo? = null
)
: JsonSerializable<RegistrationData> {
    override val serializer: KSerializer<RegistrationData>
        get() = Companion.serializer()
}
