/*
 * Serializable data holding one analytics screen name, usable wherever a JsonSerializable is
 * expected.
 */
package com.allevan.event.contentactivity.ui.activitylist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
internal data class ActivitiesListData(
    val analytics: Analytics,
) : JsonSerializable<ActivitiesListData> {
    /**
     * The getter returns the plugin-generated serializer on each access.
     */
    override val serializer: KSerializer<ActivitiesListData> get() = serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
