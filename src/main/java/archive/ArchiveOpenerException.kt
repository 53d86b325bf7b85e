/*
 * Error hierarchy for opening a content archive, in which every subtype carries the archive it
 * concerns. The open, move and malformed variants wrap an underlying cause. The version and schema
 * variants have no cause and instead record the expected and actual numbers.
 */
package archive

import com.allevan.core.content.archive.ContentArchive

open class ArchiveOpenerException(
    val archive: ContentArchive,
    cause: Throwable? = null
) : Exception(cause) {

    class OpenFailedException(
        archive: ContentArchive,
        cause: Throwable
    ) : ArchiveOpenerException(archive, cause)

    class MoveFailedException(
        archive: ContentArchive,
        cause: Throwable
    ) : ArchiveOpenerException(archive, cause)

    class MalformedArchiveException(
        archive: ContentArchive,
        cause: Throwable
    ): ArchiveOpenerException(archive, cause)

    class WrongVersionException(
        val actualVersion: Int,
        val expectedVersion: Int,
        archive: ContentArchive
    ) : ArchiveOpenerException(archive)

    class WrongSchemaException(
        val actualSchema: Int,
        val expectedSchema: Int,
        archive: ContentArchive
    ) : ArchiveOpenerException(archive)
}
