/*
 * Wraps one Unzipper extraction in a cold flow that emits the resulting file.
 */
package app.zip

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Unzipper.unZipFlow(
    zipFile: File,
    targetDir: File,
    entryPrefix: String?,
    overwrite: Boolean
): Flow<File> = flow {
    // Extraction runs only when the flow is collected, once per collector.
    emit(this@unZipFlow.extract(zipFile, targetDir, entryPrefix, overwrite))
}
