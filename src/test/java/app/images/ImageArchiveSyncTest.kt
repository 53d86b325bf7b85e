package app.images

import app.maps2.AppContainer
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.images.recipe.ContentImage
import com.allevan.core.images.recipe.ImagesArchive
import com.allevan.core.images.recipe.ImagesConfiguration
import core.images.recipe.ImagesRecipe
import core.images.recipe.ImagesRecipe2
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ContentServer
import java.io.File

/**
 * The "Core.Images" recipe of the started app, loaded as the content's apply loads it, with its
 * archives on the content-server stand-in: the archive that the version picks is downloaded,
 * extracted with its password into the images folder, and the images the full archive no longer
 * lists are deleted (the placeholder kept).
 */
@RunWith(RobolectricTestRunner::class)
class ImageArchiveSyncTest {
    @get:Rule val folder = TemporaryFolder()
    private val files by lazy { folder.newFolder("server") }
    private val server by lazy { ContentServer(files, 0, "kiba").start() }

    @After fun stop() = server.close()

    /** An archive of [images] on the server, encrypted as the app derives its password (name and run secret). */
    private fun archive(name: String, version: Int, vararg images: String, password: String = name.replace(".zip", AppContainer.resolve<RunConfiguration>().content.secret + "zip")): ImagesArchive {
        val zip = File(files, name)
        val parameters = ZipParameters().apply { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES }
        ZipFile(zip, password.toCharArray()).use { archive ->
            images.forEach { archive.addFile(File(folder.root, it).apply { writeText("image $it") }, parameters) }
        }
        return ImagesArchive(version, "${server.filesUrl}/$name", images.map { ContentImage(it, "${server.filesUrl}/$it") })
    }

    /** The images folder holding [names] already, as an earlier sync left it. */
    private fun imagesFolder(configuration: ImagesConfiguration, vararg names: String) =
        AppContainer.resolve<ImageDirectories>().getInternalImagesDirectory(configuration).apply { names.forEach { File(this, it).writeText(it) } }

    private fun load(configuration: ImagesConfiguration) = loadImages(folder, configuration)

    @Test fun theFullArchiveLandsInTheImagesFolderAndUnlistedImagesGo() {
        val configuration = ImagesConfiguration(archive("kiba-images-2.zip", 2, "a.png", "b.png"), emptyList(), "placeholder.png", "kiba")
        val images = imagesFolder(configuration, "old.png", "placeholder.png")

        load(configuration)

        assertEquals(listOf("kiba-images-2.zip"), server.downloads)
        assertEquals(setOf("a.png", "b.png", "placeholder.png"), images.list()!!.toSet())
        assertEquals("image a.png", File(images, "a.png").readText())
        // The downloaded archive is gone from the cache once extracted.
        assertEquals(emptyList<String>(), AppContainer.resolve<ImageDirectories>().getExternalImagesDirectory(configuration).list()!!.toList())
    }

    @Test fun oneVersionBehindFetchesOnlyTheNewestIncrementalArchive() {
        val second = archive("kiba-images-2i.zip", 2, "a.png", "b.png")
        val third = archive("kiba-images-3i.zip", 3, "a.png", "b.png", "c.png")
        val full = archive("kiba-images-3.zip", 3, "a.png", "b.png", "c.png")
        val configuration = ImagesConfiguration(full, listOf(second, third), "placeholder.png", "kiba")
        // Every image of version 2 is there: the cached version is 2, one behind the full archive.
        val images = imagesFolder(configuration, "a.png", "b.png")

        load(configuration)

        assertEquals(listOf("kiba-images-3i.zip"), server.downloads)
        assertEquals(setOf("a.png", "b.png", "c.png"), images.list()!!.toSet())
    }

    @Test fun anArchiveThatDoesNotOpenWithItsPasswordIsDroppedAndTheSyncGoesOn() {
        val configuration = ImagesConfiguration(archive("kiba-images-2.zip", 2, "a.png", password = "other"), emptyList(), "placeholder.png", "kiba")
        val images = imagesFolder(configuration, "placeholder.png")

        load(configuration)

        assertEquals(listOf("kiba-images-2.zip"), server.downloads)
        assertEquals(setOf("placeholder.png"), images.list()!!.toSet())
        assertEquals(emptyList<String>(), AppContainer.resolve<ImageDirectories>().getExternalImagesDirectory(configuration).list()!!.toList())
    }
}

/** The started app's "Core.Images" recipe loads [configuration] as core/images/config.json of an applied content. */
internal fun loadImages(folder: TemporaryFolder, configuration: ImagesConfiguration) = runBlocking {
    val recipeFolder = folder.newFolder()
    File(recipeFolder, "config.json").writeText(Json.encodeToString(ImagesConfiguration.serializer(), configuration))
    (AppContainer.resolve<ImagesRecipe2>().getSource() as ImagesRecipe).loadConfig(recipeFolder)
}
