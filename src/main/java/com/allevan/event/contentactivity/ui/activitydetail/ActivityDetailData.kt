package com.allevan.event.contentactivity.ui.activitydetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * The parameters of the "Event.ActivityDetail" feature: which activity to show, and the name its
 * screen is tracked under (the screen view is "<name> Detail").
 */
@Serializable
data class ActivityDetailData(
    @JvmField val activityId: Long,
    val analytics: Analytics,
) : JsonSerializable<ActivityDetailData> {
    override val serializer: KSerializer<ActivityDetailData>
        get() = Companion.serializer()

    @Serializable
    data class Analytics(
        val name: String,
    )
}
