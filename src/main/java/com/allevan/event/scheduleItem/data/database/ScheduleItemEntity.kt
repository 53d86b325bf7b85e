/*
 * Defines a schedule item row, linked by id to an activity and optionally to a stage.
 */
package com.allevan.event.scheduleItem.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Because id auto-generates, Room assigns a fresh key when a row is inserted with id 0.
 */
@Serializable
@Entity
internal data class ScheduleItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val activityId: Long,
    @JvmField
    val stageId: Long? = null,
    @JvmField
    val name: String,
    @JvmField
    val subtitle: String? = null,
    @JvmField
    val description: String? = null,
    @JvmField
    val photos: List<String>
)
