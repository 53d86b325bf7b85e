/*
 * Serializable payload that picks one schedule item by its Long id and carries the previous
 * screen's name for analytics. It exposes its generated serializer through JsonSerializable.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

@Serializable
data class ScheduleItemDetailData(
    val scheduleItemId: Long,
    val analytics: Analytics
) : JsonSerializable<ScheduleItemDetailData> {
    /**
     * This getter has no backing field, so the serializer stays out of the encoded properties.
     */
    override val serializer: KSerializer<ScheduleItemDetailData>
        get() = Companion.serializer()

    @Serializable
    data class Analytics(
        val previousScreenName: String
    )
}
