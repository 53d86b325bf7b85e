package com.allevan.event.stage.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Only subtitle may be absent from input; photos is always required.
 */
@Serializable
@Entity
internal data class StageEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val photos: List<String>,
)
