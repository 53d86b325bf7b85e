/*
 * Supplies the content source for the location configuration under the key Core.Location: a
 * ConfigRecipe that fills the given LocationConfigurationHolder.
 */
package content.config;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.loader.ContentSource;
import content.loader.RecipeEntry;
import location.module.LocationConfigurationHolder;
import org.jetbrains.annotations.NotNull;

/**
 * A simple ConfigRecipe Factory that supplies the ConfigRecipe for the location configuration
 * under the "Core.Location" key
 */
public final
class LocationConfigRecipeFactory
        extends RecipeEntry {

    private final ContentRecipeKey recipeKey;
    private final LocationConfigurationHolder configurationHolder;

    public LocationConfigRecipeFactory(
            final LocationConfigurationHolder configurationHolder) {

        this.configurationHolder = configurationHolder;
        // Built once, so getKey and every recipe from getSource share the same key instance.
        recipeKey = new ContentRecipeKey("Core.Location", 1);
    }

    @NotNull
    @Override
    public ContentRecipeKey getKey() {
        return recipeKey;
    }

    @Override
    public ContentSource getSource() {
        // Creates a new ConfigRecipe on each call; all of them share one holder and one key.
        return new ConfigRecipe(recipeKey, configurationHolder);
    }
}
