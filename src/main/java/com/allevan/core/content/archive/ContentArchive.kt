/*
 * Pairs a file with a secret string in a serializable value, the file encoded by FileSerializer;
 * instances are equal only when file and secret both match.
 */
package com.allevan.core.content.archive

import java.io.File
import kotlinx.serialization.Serializable
import serializers.FileSerializer

@Serializable
public class ContentArchive(
    @Serializable(with = FileSerializer::class)
    public val file: File,
    public val secret: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentArchive) return false
        // File equality compares abstract pathnames, not file contents.
        if (file != other.file) return false
        if (secret != other.secret) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes both hashes with multiplier 31, consistent with equals.
        var result = file.hashCode()
        result = 31 * result + secret.hashCode()
        return result
    }

    // The secret is left out of the string form.
    override fun toString(): String {
        return "${ContentArchive::class.simpleName}(file=$file)"
    }
}
