/*
 * Wraps one serializable Content record naming a file, its secret, schema and version numbers and
 * a project; the outer class delegates equality, hashing and text form to that record, so two run
 * configurations match exactly when every content field matches.
 */
package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

@Serializable
public class RunConfiguration(
    public val content: Content
) {
    /**
     * Unlike ContentArchive, the file here is a plain name string, not a File.
     */
    @Serializable
    public class Content(
        public val fileName: String,
        public val secret: String,
        public val schema: Int,
        public val version: Int,
        public val project: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false
            if (fileName != other.fileName) return false
            if (secret != other.secret) return false
            if (schema != other.schema) return false
            if (version != other.version) return false
            if (project != other.project) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the five fields in declaration order with multiplier 31; reordering them
            // changes the resulting hash.
            var result = fileName.hashCode()
            result = 31 * result + secret.hashCode()
            result = 31 * result + schema.hashCode()
            result = 31 * result + version.hashCode()
            result = 31 * result + project.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(fileName=$fileName, secret=$secret, schema=$schema, version=$version, project=$project)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RunConfiguration) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the content hash unchanged, so it stays consistent with equals, which compares
        // only content.
        return content.hashCode()
    }

    override fun toString(): String {
        return "RunConfiguration(content=$content)"
    }
}
