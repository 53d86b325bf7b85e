package app.images2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.webkit.MimeTypeMap
import app.images.ImageDirectories
import app.images.ImageManager
import app.images.ImageManagerException
import app.keys.toFileName
import app.localization.StringResolver
import app.svg.SvgImage
import com.allevan.core.images.recipe.ImagesConfiguration
import core.images.recipe.ImagesConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * Implementation of [DrawableImageLoader] that uses an [ImageManager] to load and download images.
 *
 * @param fileResolver The [ImageManager] to use to obtain files.
 * @param directoryProvider The [ImageDirectories] to use to get the app's internal [File] directory for images.
 * @param resources The [Resources] object used to get the device DPI for bitmap loading.
 * @param configHolder The [ImagesConfigHolder] that holds the most up-to-date configuration.
 * @param keyNamer The [StringResolver] that converts an image key to a base file name.
 */
internal class ConcreteImageService(
    private val fileResolver: ImageManager,
    private val directoryProvider: ImageDirectories,
    private val resources: Resources,
    private val configHolder: ImagesConfigHolder,
    private val keyNamer: StringResolver,
) : DrawableImageLoader {
    /**
     * Throws when no configuration is loaded; null means the image is neither on disk nor in the
     * archive.
     */
    @Throws(ImageManagerException.MissingConfigurationException::class)
    override fun resolveImageUrl(key: String): String? {
        val configuration = configHolder.config.value ?: throw ImageManagerException.MissingConfigurationException()

        val imageFileName = keyNamer.toFileName(key)
        val fileOnDisk = File(directoryProvider.getInternalImagesDirectory(configuration), imageFileName)
        // A local copy wins over the archive, so the result may be a file path rather than a
        // remote URL.
        if (fileOnDisk.exists()) {
            return fileOnDisk.path
        }

        return configuration.fullArchive.images.find { it.name == imageFileName }?.url
    }

    override fun downloadDrawableImage(
        key: String?,
        usePlaceholder: Boolean,
        rethrowErrors: Boolean,
    ): Flow<Drawable> = flow {
        // Thrown inside the flow, so the error reaches the collector rather than the caller.
        val configuration = configHolder.config.value
            ?: throw ImageManagerException.MissingConfigurationException()

        // If the key is null, just emit the placeholder if desired
        if (key == null) {
            if (usePlaceholder) {
                emit(configuration.placeholderName.decodeDrawable(this@ConcreteImageService, configuration) ?: throw ImageManagerException.MissingPlaceholderException())
            }

            return@flow
        }

        val imageFileName = keyNamer.toFileName(key)

        // If the file exists on disk already, emit it
        val fileOnDisk = imageFileName.decodeDrawable(this@ConcreteImageService, configuration)
        // A decodable local copy is emitted alone, with no placeholder before it.
        if (fileOnDisk != null) {
            emit(fileOnDisk)
            return@flow
        }

        // If the file does not yet exist, first emit the placeholder if desired
        if (usePlaceholder) {
            // Emitted before the archive lookup, so a collector can receive two drawables: the
            // placeholder, then the image.
            emit(configuration.placeholderName.decodeDrawable(this@ConcreteImageService, configuration) ?: throw ImageManagerException.MissingPlaceholderException())
        }

        // Then try to get the file from the archive
        val archiveDrawable =
            configuration.fullArchive.images
                .find { it.name == imageFileName }
                ?.let {
                    // Decoded by the returned file's name from the internal images directory.
                    // Errors are swallowed unless rethrowErrors is set and no placeholder was
                    // emitted.
                    val raw = fileResolver.getImageFile(it, configuration)
                        .map { file ->
                            file.name.decodeDrawable(this@ConcreteImageService, configuration)
                        }
                        .catch { error -> if (rethrowErrors && !usePlaceholder) throw error }
                    raw
                }
                ?.firstOrNull()

        // Null when the key is not in the archive, the download flow ends empty, or decoding
        // fails; the flow then ends after any placeholder.
        if (archiveDrawable != null) {
            emit(archiveDrawable)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Decodes the image file named by [this] into a [Drawable], using the correct method depending on what kind
     * of image file it is.
     */
    private fun String.decodeDrawable(
        c: ConcreteImageService,
        configuration: ImagesConfiguration,
    ): Drawable? {
        val file = File(c.directoryProvider.getInternalImagesDirectory(configuration), this)

        // The type comes from the extension alone; createFromPath yields null for files it cannot
        // decode.
        val drawable = when(val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this))) {
            "image/svg+xml" -> runCatching {
                // Rasterised at its intrinsic size in ARGB_8888, e.g. 100x50 takes 20,000 bytes; a
                // non-positive size or any parse error gives null.
                SvgImage(file).toPictureDrawable().let { pictureDrawable ->
                    Bitmap.createBitmap(
                        pictureDrawable.intrinsicWidth,
                        pictureDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888,
                    ).also { bitmap ->
                        Canvas(bitmap).drawPicture(pictureDrawable.picture)
                    }.let { bitmap -> BitmapDrawable(c.resources, bitmap) }
                }
            }.getOrNull()
            "" -> null
            else -> Drawable.createFromPath(file.path)
        }

        return drawable
    }
}
