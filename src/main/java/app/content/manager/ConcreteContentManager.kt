package app.content.manager

import app.content.ContentStorage
import storage.config.CoreStorage
import app.maps2.AppContainer
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import content.loader.RecipeEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.allevan.core.localstorage.LocalStorage as StorageConfig

/**
 * Tracks the known contents of the configured storage and runs their processing and applying
 * through the store. It persists the content set after each step.
 */
internal class ConcreteContentManager(
    private val store: ContentStore,
    private val config: StorageConfig,
    private val contentConfiguration: RunConfiguration.Content
): ContentManager {

    /**
     * Recipe entries registered by callers. Each content is matched against its own stored
     * configuration to select from them.
     */
    private val recipeFactories = mutableSetOf<RecipeEntry>()

    /**
     * Set on every emission of apply. It starts as null until the first content is applied.
     */
    private val appliedContentState = MutableStateFlow<Content?>(null)
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("getAppliedContentFlow")
    override val appliedContent: StateFlow<Content?> = appliedContentState

    /**
     * Loaded once from storage at construction. The set's insertion order is kept and rewritten to
     * storage by persist.
     */
    private var contents: MutableSet<Content>

    init {
        config.storage
        contents = (ContentStorage(CoreStorage(config.storage)).contentsProperty.value).toMutableSet()
    }

    override fun addRecipeFactory(recipeFactory: RecipeEntry) {
        if(!recipeFactories.contains(recipeFactory))
            recipeFactories += recipeFactory
    }

    override fun finalize() {
        persist()
    }

    /**
     * Writes the whole content set back to storage. It records the configured project as pending
     * only when no project is pending yet.
     */
    fun persist() {
        ContentStorage(CoreStorage(config.storage)).contentsProperty.value = contents
        StorageConfig.pendingProject.compareAndSet(null, contentConfiguration.project)
    }

    /**
     * The applied content is stored as the forced content only when forced is true, and is cleared
     * otherwise. The first catch wraps foreign errors as ApplyingError. The second then logs,
     * cleans the content and rethrows, so callers always receive a ContentManagerException.
     */
    override fun apply(content: Content, forced: Boolean): Flow<Content> = flow {
        AppContainer.logDebug(AppContainer.getContainer().logger, "Applying started for content: $content")
        emit(getRecipeFactoriesFor(content))
    }.flatMapMerge { factories -> store.applyContent(content, factories) }
        .onEach { applied ->
            ContentStorage(CoreStorage(config.storage)).forcedContentProperty.value =
                if(forced) applied else null
            appliedContentState.value = applied
            /**
             * Contents of another schema are removed, as are finished contents of the current schema
             * that are neither the applied content nor the next content to apply. */
            contents.filter {
                // Evaluated per element against the state just written above. isNextToApply
                // therefore already sees the new forced content.
                val state = it.currentState()
                val otherSchema = it.schema != contentConfiguration.schema
                val sameSchema = it.schema == contentConfiguration.schema
                // The last clause groups as (ApplyingFailed and not Cleaned). Key sets must match
                // exactly: with registered keys {a,b}, a Processed content whose keys are {a} is
                // not finished and is kept.
                val finished = (state is State.Processed && state.recipeKeys == recipeFactories.map { it.key }.toSet()) ||
                        (state is State.Applied && state.recipeKeys == recipeFactories.map { it.key }.toSet()) ||
                        state is State.ProcessingFailed ||
                        state is State.ApplyingFailed && state !is State.Cleaned
                val isApplied = it == this@ConcreteContentManager.appliedContent.value
                val isNextToApply = it == findContentToApply()
                otherSchema || (sameSchema && finished && !isApplied && !isNextToApply)
            }.forEach {
                store.clean(it)
            }
            persist()
            AppContainer.logInfo(AppContainer.getContainer().logger, "Applied content: $content")
        }
        .catch {
            if (it is ContentManagerException) throw it
            throw ContentManagerException.ApplyingError(it, content)
        }
        .catch {
            AppContainer.logError(AppContainer.getContainer().logger, "Applying failed for content: $content", it)
            store.clean(content)
            throw it
        }

    /**
     * The content moves to the end of the set and is persisted before its file is fetched.
     * Factories are resolved only after fetching. Failures are logged and rethrown without
     * cleaning the content.
     */
    override fun process(content: Content): Flow<Content> = flow {
        AppContainer.logDebug(AppContainer.getContainer().logger, "Processing started for content: $content")
        // re-adding moves the content to the end of the set
        if(contents.contains(content)) {
            contents.remove(content)
        }
        contents.add(content)
        persist()
        emit(content)
    }.flatMapMerge { store.fetchFile(it) }
        .map { getRecipeFactoriesFor(content) }
        .flatMapMerge { factories -> store.processContent(content, factories) }
        .onEach {
            persist()
            AppContainer.logInfo(AppContainer.getContainer().logger, "Processed content: $content")
        }
        .catch {
            AppContainer.logWarn(AppContainer.getContainer().logger, "Processing failed for content: $content", it)
            throw it
        }

    override fun getContents() = contents

    /**
     * Keeps only contents of the configured schema in the Applied or Processed state whose
     * factories can be resolved.
     */
    fun getAppliedOrProcessed(): List<Content> = contents.filter {
        it.schema == contentConfiguration.schema && (it.currentState() is State.Applied || it.currentState() is State.Processed) &&
                // contents whose configuration can't be resolved are skipped
                try {
                    getRecipeFactoriesFor(it)
                    true
                } catch (e: ContentManagerException) {
                    false
                }
    }

    /**
     * Only when no forced content is stored, this picks the highest-version applied-or-processed
     * content. It returns null if that content equals the current applied value. Any error is
     * logged and yields null.
     */
    override fun findContentToApply() = try {
        if (getAppliedContent() == null) {
            val applied =
                getAppliedOrProcessed().maxByOrNull { it.version }

            if (applied != this@ConcreteContentManager.appliedContent.value)
                applied
            else null
        } else null
    } catch (th: Throwable) {
        AppContainer.logError(AppContainer.getContainer().logger, "Content to apply couldn't be resolved", th)
        null
    }

    /**
     * Reads the forced-content property, which apply sets only for forced runs.
     */
    override fun getAppliedContent() = ContentStorage(CoreStorage(config.storage)).forcedContentProperty.value

    /**
     * Keeps the registered entries whose key appears among the enabled recipes of the content's
     * stored configuration. For example, with registered keys {a,b,c} and recipes a enabled, b
     * disabled and d enabled, the result is {a}.
     */
    fun getRecipeFactoriesFor(content: Content): Set<RecipeEntry> {
        val storedCC = store.getConfiguration(content)
        return recipeFactories.filter { factory -> storedCC.recipes.any {
            recipe -> factory.key == recipe.key && recipe.enabled } }.toSet()
    }
}
