package app.storage

import java.io.File

/**
 * The storage manager used when no Context is bound (see ServicesModule): everything lives under
 * [root], by default a "kiba" folder in the JVM's temporary directory.
 */
class EmptyImageLoader(private val root: File = File(System.getProperty("java.io.tmpdir"), "kiba")) : ImageLoader {
    override fun getInternalCacheDirectory(project: String): File = File(root, "cache/$project").apply { mkdirs() }

    override fun getExternalCacheDirectory(project: String): File = getInternalCacheDirectory(project)

    override fun fileFor(path: String): File = File(root, "files/$path")
}
