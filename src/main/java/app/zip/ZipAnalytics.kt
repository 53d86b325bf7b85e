package app.zip

import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.headers.HeaderReader
import net.lingala.zip4j.model.Zip4jConfig
import net.lingala.zip4j.model.ZipModel
import net.lingala.zip4j.ZipFile

/**
 * The [Unzipper] on zip4j: reads the archive's headers, then extracts every entry as its own
 * [UnzipJob], all at once on the dispatcher of [coroutineScope]. Returns the destination folder.
 * A wrong password fails with [UnZipException.WrongPasswordException]; other zip4j failures are
 * passed on (unZipFlow's callers map them).
 */
class ZipAnalytics(private val coroutineScope: CoroutineScope) : Unzipper {

    override suspend fun extract(zipFile: File, destinationFolder: File, password: String?, ignoreErrors: Boolean): File =
        withContext(coroutineScope.coroutineContext.minusKey(Job)) {
            val chars = password?.toCharArray()
            val zipModel = readModel(zipFile)
            val extractor = ZipExtractor(this, ZipFile(zipFile, chars), chars, destinationFolder)
            destinationFolder.mkdirs()
            try {
                zipModel.centralDirectory.fileHeaders
                    .map { header -> async { UnzipJob(zipModel, extractor, header, ignoreErrors, null).invoke(this, null) } }
                    .awaitAll()
            } catch (e: ZipException) {
                if (e.type == ZipException.Type.WRONG_PASSWORD) throw UnZipException.WrongPasswordException()
                throw e
            }
            destinationFolder
        }

    /** The archive's central directory, the same way zip4j's ZipFile reads it. */
    private fun readModel(zipFile: File): ZipModel {
        if (!zipFile.isFile) throw ZipException("Zip file not found: $zipFile")
        return RandomAccessFile(zipFile, "r").use { file ->
            HeaderReader().readAllHeaders(file, Zip4jConfig(Charset.defaultCharset(), 4096)).also { it.zipFile = zipFile }
        }
    }
}
