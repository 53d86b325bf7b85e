/*
 * Loads image content. Recipe loading is handed to ContentLoader.Defaults. Config loading reads
 * the text of the config file that ContentLoader.Defaults resolves, decodes it as JSON into an
 * ImagesConfiguration, publishes it to the shared holder and then drives the image manager. The
 * single-location path clears and re-downloads images. The merged path applies an archive already
 * in storage when it is newer, or downloads otherwise, then writes the configuration into the end
 * directory's config file.
 */
package core.images.recipe

import app.content.manager.ContentManager
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.images.recipe.ImagesConfiguration
import content.loader.ContentLoader
import app.locator.ServiceLocator
import app.maps2.AppContainer
import app.registry.FeatureParams
import app.images.ImageManager as IImageManager
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import serialization.JsonSerializable
import app.storage.ImageLoader as IStorageManager

class ImagesRecipe(
    key: ContentRecipeKey,
    private val imageManager: IImageManager,
    private val storageManager: IStorageManager,
    private val imagesConfigurationHolder: ImagesConfigurationHolder
) : ContentLoader {
    /**
     * Prefix for the stored archive path; an archive URL ending in "/pack.zip" maps to
     * "content/pack.zip".
     */
    private val contentPath: String = "content/"
    override fun getName(): String = "core/images/"

    /**
     * The cast is unchecked because the Flow's element type is erased at runtime, so a wrong
     * element type would fail only when items are collected.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createLoader(file: File) = ContentLoader.Defaults.createLoader(this, file) as Flow<ContentManager.ContentRecipe>

    @Suppress("UNCHECKED_CAST")
    private fun createMergedLoader(file: File, endDirectory: File) =
        ContentLoader.Defaults.createMergedLoader(this, file, endDirectory) as Flow<ContentManager.ContentRecipe>

    private fun configFile(file: File) = ContentLoader.Defaults.configFile(this, file)

    override suspend fun loadRecipe(file: File): Flow<ContentManager.ContentRecipe> =
        createLoader(file)

    override suspend fun loadMergedRecipe(file: File, endDirectory: File): Flow<ContentManager.ContentRecipe> =
        createMergedLoader(file, endDirectory)

    /**
     * If decoding fails, the error is logged and rethrown before the holder or the image manager
     * is touched.
     */
    override suspend fun loadConfig(file: File) {
        val configContent = configFile(file).readText()
        // The Json instance is fetched from the app container on every call, and the cast throws
        // if that lookup yields something else.
        val json = ServiceLocator.unwrap(AppContainer.getContainer().get(Json::class, Unit, FeatureParams())) as Json
        val decoded = try {
            json.decodeFromString<ImagesConfiguration>(configContent)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }
        // The holder is updated before the image calls, so it already holds the new configuration
        // even if clearing or downloading then throws.
        imagesConfigurationHolder.configuration.value = decoded
        imageManager.clearImages(decoded)
        imageManager.downloadImages(decoded)
    }

    override suspend fun loadMergedConfig(file: File, endDirectory: File) {
        // Both checks throw IllegalArgumentException before any file is read.
        require(file.isDirectory) { "Unarchived directory is not a proper directory" }
        require(configFile(file).exists()) { "No config file found" }

        val configContent = configFile(file).readText()
        val json = ServiceLocator.unwrap(AppContainer.getContainer().get(Json::class, Unit, FeatureParams())) as Json
        val decoded = try {
            json.decodeFromString<ImagesConfiguration>(configContent)
        } catch (e: SerializationException) {
            AppContainer.logError(AppContainer.getContainer().logger, "String decoding of ${JsonSerializable.Companion} went wrong: $e")
            throw e
        }

        // Only the text after the last "/" of the archive URL is used; a URL with no "/" is used
        // whole.
        val unzippedLocation =
            storageManager.getFile(contentPath + decoded.fullArchive.url.substringAfterLast("/"))
        // The comparison is strict: with archive version 4 and stored version 3 the stored file is
        // applied, but with 3 against 3 images are downloaded.
        val shouldUseDownloaded =
            unzippedLocation.exists() && decoded.fullArchive.version > imageManager.getImageVersion(decoded)

        if (shouldUseDownloaded) {
            imageManager.applyImage(unzippedLocation, decoded)
        } else {
            imageManager.downloadImages(decoded)
        }

        // Runs only after applying or downloading succeeds, and replaces any existing config text
        // in the end directory.
        try {
            val endConfigFile = configFile(endDirectory)
            val content = decoded.toJsonString()
            endConfigFile.writeText(content)
        } catch (e: Exception) {
            throw e
        }
    }
}
