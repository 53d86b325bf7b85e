/*
 * Serializable payload holding an analytics screen name; it exposes its plugin-generated
 * serializer through JsonSerializable.
 */
package com.allevan.event.scheduleItem.ui.schedule

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class ScheduleData(
    val analytics: Analytics
) : JsonSerializable<ScheduleData> {
    /**
     * This is a getter with no backing field, so the serializer is not encoded as part of the
     * data.
     */
    override val serializer: KSerializer<ScheduleData>
        get() = Companion.serializer()
    @Serializable
    data class Analytics(
        val screenName: String
    )
}
