/*
 * Serializable record holding a url and an analytics screen name, exposing its own serializer
 * through JsonSerializable.
 */
package com.allevan.pelvalia.badges.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class BadgesData(
    val analytics: Analytics,
    val url: String,
) : JsonSerializable<BadgesData> {

    /**
     * Getter calls the plugin-generated serializer() on every access.
     */
    override val serializer: KSerializer<BadgesData> get() = serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
