package content.recipe

import app.content.manager.ContentManager
import app.maps2.AppContainer
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.localization.recipe.LocalizationConfiguration
import content.loader.ContentLoader
import content.loader.ContentSource
import content.loader.RecipeEntry
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json

/**
 * The "Core.Localization" recipe, the fourth core recipe that [sync.SyncService] registers next to
 * Core, Core.Images and Core.Location: its folder "core/localization" holds the content's
 * [LocalizationConfiguration] (default locale and the locales the content is written in), which
 * is published in [configuration].
 */
class ContentRecipe : RecipeEntry() {
    private val recipeKey = ContentRecipeKey("Core.Localization", 1)

    /** The configuration of the applied content; null until one is applied. */
    val configuration = MutableStateFlow<LocalizationConfiguration?>(null)

    override fun getKey(): ContentRecipeKey = recipeKey

    override fun getSource(): ContentSource = Loader()

    private inner class Loader : ContentLoader {
        override fun getName(): String = "core/localization"

        @Suppress("UNCHECKED_CAST")
        override suspend fun loadRecipe(file: File): Flow<ContentManager.LoadEvent> =
            ContentLoader.Defaults.createLoader(this, file) as Flow<ContentManager.LoadEvent>

        @Suppress("UNCHECKED_CAST")
        override suspend fun loadMergedRecipe(file: File, file2: File): Flow<ContentManager.LoadEvent> =
            ContentLoader.Defaults.createMergedLoader(this, file, file2) as Flow<ContentManager.LoadEvent>

        override suspend fun loadConfig(file: File) {
            configuration.value = decode(file)
        }

        /** Checks that the opened folder's config decodes, then writes it into the output folder. */
        override suspend fun loadMergedConfig(file: File, file2: File) {
            val decoded = decode(file)
            file2.mkdirs()
            ContentLoader.Defaults.configFile(this, file2).writeText(json().encodeToString(LocalizationConfiguration.serializer(), decoded))
        }

        private fun decode(dir: File): LocalizationConfiguration =
            json().decodeFromString(LocalizationConfiguration.serializer(), ContentLoader.Defaults.configFile(this, dir).readText())

        private fun json(): Json = AppContainer.resolve<Json>()
    }
}
