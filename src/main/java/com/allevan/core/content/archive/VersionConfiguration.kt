/*
 * Serializable pair of version and schema numbers, compared, hashed and printed by both fields.
 */
package com.allevan.core.content.archive

import kotlinx.serialization.Serializable

@Serializable
public class VersionConfiguration(
    public val version: Int,
    public val schema: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionConfiguration) return false
        if (version != other.version) return false
        if (schema != other.schema) return false
        return true
    }

    override fun hashCode(): Int {
        // Folding with 31 keeps swapped pairs apart: version 1, schema 2 hashes to 33, but version
        // 2, schema 1 hashes to 63.
        var result = version.hashCode()
        result = 31 * result + schema.hashCode()
        return result
    }

    override fun toString(): String {
        return "VersionConfiguration(version=$version, schema=$schema)"
    }
}
