/*
 * Extracts a content archive into a directory, expecting a given version and schema, as a flow.
 */
package archive

import com.allevan.core.content.archive.ContentArchive
import java.io.File
import kotlinx.coroutines.flow.Flow

interface ArchiveExtractor {

    fun extract(
        archive: ContentArchive,
        version: Int,
        schema: Int,
        targetDir: File
    ): Flow<File>
}
