package com.allevan.core.images.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * Images configuration for the module.
 *
 * @property fullArchive archive containing all the images.
 * @property incrementalArchives additional archives.
 * @property placeholderName name of the placeholder image.
 * @property project name of the project.
 */
@Serializable
data class ImagesConfiguration constructor(
    val fullArchive: ImagesArchive,
    val incrementalArchives: List<ImagesArchive>,
    val placeholderName: String,
    @JvmField
    val project: String
) : JsonSerializable<ImagesConfiguration> {

  override val serializer: KSerializer<ImagesConfiguration>
    get() = ImagesConfiguration.serializer()
}
