package com.allevan.event.contentactivity.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * One activity row of the event database, decoded from the content's event data. Only subtitle
 * and description may be absent from input; photos is always required. An id of 0 is stored as a
 * new generated id (the DAO inserts it through nullif).
 */
@Serializable
@Entity
internal data class ContentActivityEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Long,
    @JvmField
    val name: String,
    @JvmField
    val subtitle: String? = null,
    @JvmField
    val description: String? = null,
    @JvmField
    val photos: List<String>,
)
