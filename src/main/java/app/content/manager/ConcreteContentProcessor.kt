package app.content.manager

import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import content.loader.RecipeEntry
import java.io.File

/**
 * Runs one processing of a content (see processOpenedContent): the recipes read the opened
 * archive ([sourceDirFor]) and write their results into [outputDirFor]; [applyResults] then marks
 * the prepared content Processed with the recipes' keys.
 */
class ConcreteContentProcessor(
    private val directories: ContentDirectories,
    private val recipes: Set<RecipeEntry>,
) {
    private var prepared: Content? = null

    /** Takes [content] as the one being processed and creates its output directory. */
    fun prepare(content: Content) {
        prepared = content
        outputDirFor(content).mkdirs()
    }

    fun sourceDirFor(content: Content): File = directories.openedDir(content)

    fun outputDirFor(content: Content): File = directories.processedDir(content)

    /**
     * Every recipe emitted its result ([processedList], one per recipe): the content's
     * configuration goes along into the output, and the content becomes Processed.
     */
    fun applyResults(processedList: List<Any>) {
        val content = checkNotNull(prepared) { "No content prepared for processing" }
        check(processedList.size == recipes.size) { "${processedList.size} results for ${recipes.size} recipes" }
        val configuration = directories.configurationFile(sourceDirFor(content))
        if (configuration.isFile) configuration.copyTo(directories.configurationFile(outputDirFor(content)), overwrite = true)
        content.addState(State.Processed(recipes.map { it.key }.toSet()))
    }
}

/**
 * Where a content's files live: under "content/<project>/<schema>/<version>-<archive name>/" of
 * the storage root, the archive opened into "opened" and the recipes' results in "processed".
 */
class ContentDirectories(private val root: File) {
    fun contentDir(content: Content): File =
        File(root, "${content.project}/${content.schema}/${content.version}-${content.archive.file.nameWithoutExtension}")

    fun openedDir(content: Content): File = File(contentDir(content), "opened")

    fun processedDir(content: Content): File = File(contentDir(content), "processed")

    /** The content configuration (its recipes and whether each is enabled) inside [dir]. */
    fun configurationFile(dir: File): File = File(dir, "configuration.json")
}
