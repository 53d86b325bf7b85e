/*
 * Holds a media file path and an analytics screen name as one value that kotlinx serialization can
 * encode.
 */
package com.allevan.lorroren.fullscreenmedia.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class FullScreenMediaData(
    val pathFile: String,
    val screenNameAnalytics: String,
) : JsonSerializable<FullScreenMediaData> {

    override val serializer: KSerializer<FullScreenMediaData>
        get() = serializer()
}
