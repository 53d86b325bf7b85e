package com.allevan.event.scheduleItem.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent when decoded; all others, including photos, are required.
 */
@Serializable
@Entity
internal data class ScheduleItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val activityId: Long,
    val stageId: Long? = null,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>
)
