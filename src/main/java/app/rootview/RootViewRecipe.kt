package app.rootview

import app.rootlayout.RootViewConfigurationHolder
import com.allevan.core.content.recipe.ContentRecipeKey
import content.config.ConfigRecipe
import content.loader.ContentSource
import content.loader.RecipeEntry

/** Recipe for the RootView key: decodes the "lorroRen/rootView" configuration into its holder. */
class RootViewRecipe(@JvmField val holder: RootViewConfigurationHolder) : RecipeEntry() {
    private val recipeKey = ContentRecipeKey("RootView", 1)

    override fun getKey(): ContentRecipeKey = recipeKey

    override fun getSource(): ContentSource = ConfigRecipe(recipeKey, holder)
}
