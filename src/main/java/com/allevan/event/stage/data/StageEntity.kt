/*
 * A stage record that Room stores as a table row keyed by id, and that kotlinx.serialization can
 * encode and decode.
 */
package com.allevan.event.stage.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
internal data class StageEntity(
    @PrimaryKey
    @JvmField
    val id: Long,
    @JvmField
    val name: String,
    @JvmField
    val subtitle: String? = null,
    @JvmField
    val photos: List<String>,
)
