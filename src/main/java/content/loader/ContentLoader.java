/*
 * Declares a content source that can also load a config from one folder, or merge configs from
 * two, through methods that take a Kotlin Continuation. The nested Defaults class holds the static
 * helpers behind this interface's default behaviour. The config always sits at config.json inside
 * a folder, and each loader helper wraps a config coroutine in a cold Flow.
 */
package content.loader;

import kotlin.Unit;

import java.io.File;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public interface ContentLoader extends ContentSource {
    Object loadConfig(File file, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object loadMergedConfig(File file, File file2, kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * The config file of the recipe's folder file (see Defaults.configFile); ConfigRecipe reads
     * and writes through it.
     */
    default File resolveFile(File file) {
        return Defaults.configFile(this, file);
    }

    final class Defaults {
        public static Object createLoader(ContentLoader contentLoader, File file) {
            ConfigCoroutine configCoroutine = new ConfigCoroutine(contentLoader, file, null);
            ConfigFlowBlock flowBlock = new ConfigFlowBlock(configCoroutine, contentLoader, null);
            // The flow is cold, so nothing in the block runs until a collector collects the
            // returned flow.
            return FlowKt.flow(flowBlock);
        }

        public static File configFile(ContentLoader contentLoader, File file) {
            // Only the folder is checked for null here; the loader argument is not used.
            Intrinsics.checkNotNullParameter(file, "receiver");
            // For a folder data/recipe this yields data/recipe/config.json, with no check that the
            // file exists.
            return new File(file, "config.json");
        }

        public static Object createMergedLoader(ContentLoader contentLoader, File file, File file2) {
            MergedConfigCoroutine mergedCoroutine = new MergedConfigCoroutine(contentLoader, file, file2, null);
            ConfigFlowBlock flowBlock = new ConfigFlowBlock(mergedCoroutine, contentLoader, null);
            return FlowKt.flow(flowBlock);
        }
    }
}
