/*
 * Unpacks a content archive into a fresh temporary directory, checks its version.json against the
 * expected version and schema, then copies the result into the target directory. The work is a
 * cold flow of stages, each followed by a catch that wraps foreign errors in its own
 * ArchiveOpenerException subtype and passes existing ones through unchanged. A failure is
 * therefore tagged by the first stage it hit: opening, checking or moving.
 */
package archive

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.archive.VersionConfiguration
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import app.zip.ErrorMapper
import app.zip.Unzipper
import app.zip.unZipFlow

class ConcreteContentArchiveOpener(
    private val context: Unzipper,
) : ArchiveExtractor {

    override fun extract(
        archive: ContentArchive,
        version: Int,
        schema: Int,
        targetDir: File
    ) = flow {
        // The archive password is derived from the archive's file name.
        val password = archive.file.name.replace(".zip", archive.secret + "zip")

        // createTempFile reserves a unique name, and deleting that file and making a directory at
        // the same path gives each collection its own extraction directory.
        val extractionDir = File.createTempFile("zip", null)
        extractionDir.delete()
        extractionDir.mkdir()
        emit(password to extractionDir)
    }
        .flatMapMerge { (password, extractionDir) ->
                context.unZipFlow(
                    zipFile = archive.file,
                    targetDir = extractionDir,
                    entryPrefix = password,
                    overwrite = false
                )
                    .catch { ErrorMapper(null).invoke(this, it, null) }
        }
        .catch { ex ->
            if(ex is ArchiveOpenerException) {
                // Anything not already of this hierarchy, whether from temp directory creation or
                // unzipping, becomes OpenFailedException.
                throw ex
            } else {
                throw ArchiveOpenerException.OpenFailedException(
                    archive = archive,
                    cause = ex
                )
            }
        }
        .onEach { extractionDir ->
            try {
            // Each emitted value is read as a directory holding version.json, so a missing or
            // unparsable file throws here and ends up as MalformedArchiveException.
            val file = File(extractionDir, "version.json").readText()
            val versionObject = Json.decodeFromString(
                VersionConfiguration.serializer(),
                file
            )

            // Version is checked before schema, so with expected version 3 and a file declaring 2
            // the schema is never compared and WrongVersionException(actual 2, expected 3) is
            // raised.
            if(versionObject.version != version) {
                throw ArchiveOpenerException.WrongVersionException(
                    expectedVersion = version,
                    actualVersion = versionObject.version,
                    archive = archive
                )
            }

            if(versionObject.schema != schema) {
                throw ArchiveOpenerException.WrongSchemaException(
                    expectedSchema = schema,
                    actualSchema = versionObject.schema,
                    archive = archive
                )
            }
            } catch (ex: Throwable) {
                // Any failure in the check removes the extracted files before rethrowing, so a
                // rejected archive leaves no extraction directory behind.
                extractionDir.deleteRecursively()
                throw ex
            }
        }
        .catch { ex ->
            if(ex is ArchiveOpenerException) {
                throw ex
            } else {
                throw ArchiveOpenerException.MalformedArchiveException(
                    archive = archive,
                    cause = ex
                )
            }
        }
        .let { flow ->
            CopyingFlow(flow, this, targetDir, archive)
        }
        .catch { ex ->
            if(ex is ArchiveOpenerException) {
                // catch only sees upstream errors, so this covers directory creation, copying and
                // deletion in CopyingFlow, but not exceptions thrown by the final collector.
                throw ex
            } else {
                throw ArchiveOpenerException.MoveFailedException(
                    archive = archive,
                    cause = ex
                )
            }
        }


    /**
     * Wraps the checked flow so that each extraction directory is moved into targetDir before
     * anything is emitted downstream, and downstream receives targetDir itself.
     */
    private class CopyingFlow(
        private val source: Flow<File>,
        private val opener: ConcreteContentArchiveOpener,
        private val targetDir: File,
        private val archive: ContentArchive
    ) : Flow<File> {

        override suspend fun collect(collector: FlowCollector<File>) {
            source.collect(CopyingEmitter(collector, opener, targetDir, archive))
        }

        private class CopyingEmitter(
            private val downstream: FlowCollector<File>,
            private val opener: ConcreteContentArchiveOpener,
            private val targetDir: File,
            private val archive: ContentArchive
        ) : FlowCollector<File> {

            override suspend fun emit(value: File) {

                // A targetDir that exists as a regular file fails both isDirectory and mkdirs, so
                // it is reported as MoveFailedException.
                if (!targetDir.isDirectory) {
                    if (!targetDir.mkdirs()) {
                        throw ArchiveOpenerException.MoveFailedException(
                            archive, IOException("Couldn't create destination directory")
                        )
                    }
                }
                // Existing files in targetDir are replaced, and the temporary directory is deleted
                // only after copying returns without throwing.
                value.copyRecursively(
                    targetDir,
                    overwrite = true
                )
                value.deleteRecursively()
                downstream.emit(targetDir)
            }
        }
    }
}
