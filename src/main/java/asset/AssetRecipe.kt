package asset

import android.content.res.AssetManager
import app.content.manager.ContentManager
import app.maps2.AppContainer
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.color.ColorsConfiguration
import content.loader.ContentLoader
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import recipes.ContentRecipeFactory

/**
 * The source of the LorroRen.Color recipe: reads the ColorsConfiguration from the content's
 * "lorroRen/color" folder, or from the same path in the app's [assets] when the content has none,
 * and applies its default theme to [factory].
 */
class AssetRecipe(
    val key: ContentRecipeKey,
    val assets: AssetManager,
    val factory: ContentRecipeFactory,
) : ContentLoader {
    override fun getName(): String = "lorroRen/color"

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadRecipe(file: File): Flow<ContentManager.LoadEvent> =
        ContentLoader.Defaults.createLoader(this, file) as Flow<ContentManager.LoadEvent>

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadMergedRecipe(file: File, file2: File): Flow<ContentManager.LoadEvent> =
        ContentLoader.Defaults.createMergedLoader(this, file, file2) as Flow<ContentManager.LoadEvent>

    override suspend fun loadConfig(file: File) {
        factory.applyTheme(decode(file).defaultTheme)
    }

    /** Checks that the configuration decodes, then writes it into the output folder. */
    override suspend fun loadMergedConfig(file: File, file2: File) {
        val decoded = decode(file)
        file2.mkdirs()
        ContentLoader.Defaults.configFile(this, file2).writeText(json().encodeToString(ColorsConfiguration.serializer(), decoded))
    }

    private fun decode(dir: File): ColorsConfiguration {
        val config = ContentLoader.Defaults.configFile(this, dir)
        val text = if (config.exists()) config.readText()
        else assets.open(getName() + "/" + config.name).bufferedReader().use { it.readText() }
        return json().decodeFromString(ColorsConfiguration.serializer(), text)
    }

    private fun json(): Json = AppContainer.resolve<Json>()
}
