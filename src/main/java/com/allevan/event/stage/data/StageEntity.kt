package com.allevan.event.stage.data

import kotlinx.serialization.Serializable

/**
 * Only subtitle may be absent from input; photos is always required.
 */
@Serializable
internal data class StageEntity(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val photos: List<String>,
)
