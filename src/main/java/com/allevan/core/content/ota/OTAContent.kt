/*
 * Holds an update descriptor decoded from JSON and, on construction, derives two typed views from
 * its raw strings: a parsed creation date and a release-type enum. Each view is null when its
 * string is missing or unrecognized.
 */
package com.allevan.core.content.ota

import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonSerializable
import serializers.ZonedDateTimeWithInstantSerializer

@Serializable
internal data class OTAContent(
    val url: String?,
    val project: String,
    @SerialName("date")
    val dateString: String?,
    val version: Int,
    @SerialName("type")
    val typeString: String,
    val schema: Int,
) : JsonSerializable<OTAContent> {

    @Serializable(with = ZonedDateTimeWithInstantSerializer::class)
    val creationDate: ZonedDateTime? = dateString
        ?.let {
            try {
                ZonedDateTime.parse(it)
            } catch (e: Exception) {
                // Any parse failure, such as a string without a zone offset, yields null instead
                // of failing construction.
                null
            }
        }

    // TODO: Is it still required? Why? Document nullability
    val versionType: Type? = when (typeString) {
        "in_progress" -> Type.InProgress
        "beta" -> Type.Beta
        "release" -> Type.Release
        else -> null
    }

    /**
     * Lets JsonSerializable callers get the generated serializer for this class.
     */
    override val serializer: KSerializer<OTAContent>
        get() = serializer()

    internal enum class Type {
        Release,
        Beta,
        InProgress,
    }
}
