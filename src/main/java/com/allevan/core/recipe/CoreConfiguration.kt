/*
 * Core configuration as nested serializable data: a remote state endpoint with threshold, an
 * optional notifications endpoint and an OTA endpoint.
 */
package com.allevan.core.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * Notification defaults to null, so decoding accepts input without it; remoteState and ota are
 * required.
 */
@Serializable
data class CoreConfiguration(
    val remoteState: RemoteState,
    val notification: Notifications? = null,
    val ota: OTA,
) : JsonSerializable<CoreConfiguration> {

    @Serializable
    data class RemoteState(
        val apiUrl: String,
        val threshold: Int,
    )

    @Serializable
    data class Notifications(
        val apiUrl: String,
    )

    @Serializable
    data class OTA(
        val apiUrl: String,
    )

    /**
     * Supplies JsonSerializable with the generated serializer, fetched on each access.
     */
    override val serializer: KSerializer<CoreConfiguration>
        get() = CoreConfiguration.serializer()
}
