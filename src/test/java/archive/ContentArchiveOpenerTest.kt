/*
 * Each test builds an AES-encrypted zip in a temporary folder, runs the opener's extract flow
 * against it to completion, and checks either the extracted files or which exception subtype was
 * thrown. Every archive declares version 3 and schema 2 in its version.json, so the expected
 * version and schema passed to extract decide whether it is refused.
 */
package archive

import app.zip.ZipAnalytics
import com.allevan.core.content.archive.ContentArchive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** Content archives: opened with their password, refused for a wrong version, schema or secret. */
class ContentArchiveOpenerTest {
    @get:Rule val folder = TemporaryFolder()
    private val work by lazy { folder.root }
    private val opener = ConcreteContentArchiveOpener(ZipAnalytics(CoroutineScope(Dispatchers.IO)))

    /** An archive of version 3, schema 2, with one recipe folder, under the password the opener derives. */
    private fun archive(secret: String): File {
        val src = File(work, "src").apply { File(this, "core").mkdirs() }
        File(src, "version.json").writeText("""{"version":3,"schema":2}""")
        File(src, "core/config.json").writeText("""{"x":1}""")
        val zip = File(work, "content.zip")
        val parameters = ZipParameters().apply { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
        // The password splices the secret into the file name: "content.zip" with secret "s3cr3t"
        // becomes "contents3cr3tzip".
        ZipFile(zip, zip.name.replace(".zip", secret + "zip").toCharArray()).apply {
            addFile(File(src, "version.json"), parameters)
            addFolder(File(src, "core"), parameters)
        }
        return zip
    }

    /**
     * toList collects the whole flow inside runBlocking, so extraction finishes, or throws, before
     * the call returns.
     */
    private fun open(zip: File, secret: String, version: Int, schema: Int, target: String) =
        runBlocking { opener.extract(ContentArchive(zip, secret), version, schema, File(work, target)).toList() }

    /**
     * Returns any ArchiveOpenerException that the block throws; if nothing is thrown, the
     * AssertionError fails the test, and exceptions of other types propagate.
     */
    private fun refusal(block: () -> Unit): Throwable = try { block(); throw AssertionError("not refused") } catch (t: ArchiveOpenerException) { t }

    @Test fun matchingArchiveIsExtractedIntoPlace() {
        open(archive("s3cr3t"), "s3cr3t", 3, 2, "out")
        // The added "core" folder keeps its name inside the target, so its config.json lands in
        // out/core.
        assertEquals(listOf("config.json"), File(work, "out/core").list()!!.toList())
    }

    @Test fun wrongVersionSchemaOrSecretIsRefusedWithItsOwnError() {
        // The same archive is reused for all three cases, and each open writes to its own target
        // folder.
        val zip = archive("s3cr3t")
        assertTrue(refusal { open(zip, "s3cr3t", 4, 2, "v") } is ArchiveOpenerException.WrongVersionException)
        assertTrue(refusal { open(zip, "s3cr3t", 3, 5, "s") } is ArchiveOpenerException.WrongSchemaException)
        assertTrue(refusal { open(zip, "wrong", 3, 2, "p") } is ArchiveOpenerException.OpenFailedException)
    }
}
