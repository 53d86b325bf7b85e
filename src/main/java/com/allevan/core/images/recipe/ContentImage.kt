package com.allevan.core.images.recipe

import kotlinx.serialization.Serializable

/**
 * Image definition.
 *
 * @property name image file name.
 * @property url location of the image.
 */
@Serializable
data class ContentImage(
    @JvmField
    val name: String,
    val url: String,
)
