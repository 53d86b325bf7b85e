package com.allevan.core.images.recipe

import kotlinx.serialization.Serializable

/**
 * Images archive configuration.
 *
 * @property version version of the archive.
 * @property url where to read the archive from.
 * @property images all the images included in the archive.
 */
@Serializable
data class ImagesArchive constructor(
    val version: Int,
    val url: String,
    val images: List<ContentImage>,
)
