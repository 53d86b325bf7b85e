package app.storage

import android.content.Context
import java.io.File

/**
 * The storage manager on the app's own directories: files under [Context.getFilesDir], project
 * caches under the internal and external cache directories (the internal one when no external
 * storage is mounted). Directories are created when handed out.
 */
class ImageLoaderImpl(private val context: Context) : ImageLoader {
    override fun getInternalCacheDirectory(project: String): File =
        File(context.cacheDir, project).apply { mkdirs() }

    override fun getExternalCacheDirectory(project: String): File =
        File(context.externalCacheDir ?: context.cacheDir, project).apply { mkdirs() }

    override fun fileFor(path: String): File = File(context.filesDir, path)
}
