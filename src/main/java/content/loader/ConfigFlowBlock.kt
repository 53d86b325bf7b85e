package content.loader

import app.content.manager.ContentManager
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** One step of a recipe's default flow (see [ContentLoader.Defaults]); returns the folder it produced. */
interface ConfigStep {
    suspend fun run(): File
}

/** The default load step: [ContentLoader.loadConfig] of the one folder; the folder is the result. */
class ConfigCoroutine(
    private val loader: ContentLoader,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : ConfigStep {
    override suspend fun run(): File {
        loader.loadConfig(file)
        return file
    }
}

/** The default processing step: [ContentLoader.loadMergedConfig] from the opened folder into the output folder, the result. */
class MergedConfigCoroutine(
    private val loader: ContentLoader,
    private val file: File,
    private val file2: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : ConfigStep {
    override suspend fun run(): File {
        loader.loadMergedConfig(file, file2)
        return file2
    }
}

/**
 * The body of the flow that [ContentLoader.Defaults] builds: runs [step], then emits the recipe's
 * [ContentManager.ContentRecipe] event (the loader's name and the folder). Typed as the raw
 * `suspend FlowCollector.() -> Unit` that `kotlinx.coroutines.flow.flow` takes from Java.
 */
class ConfigFlowBlock(
    private val step: ConfigStep,
    private val loader: ContentLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { emitLoaded(collector as FlowCollector<ContentManager.LoadEvent>) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun emitLoaded(collector: FlowCollector<ContentManager.LoadEvent>) {
        val directory = step.run()
        collector.emit(ContentManager.ContentRecipe(loader.name, directory))
    }
}
