/*
 * Holds a media name plus a nested analytics object, both encoded by this class's generated
 * kotlinx serializer.
 */
package com.allevan.lorroren.fullscreenmedia.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class FullScreenMediaDataModel(
    val name: String,
    val analytics: Analytics,
) : JsonSerializable<FullScreenMediaDataModel> {

    /**
     * Serialized as its own nested object, so screenName sits under the analytics key.
     */
    @Serializable
    data class Analytics(
        val screenName: String,
    )

    override val serializer: KSerializer<FullScreenMediaDataModel>
        get() = serializer()
}
