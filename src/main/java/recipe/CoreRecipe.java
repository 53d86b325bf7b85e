/*
 * Exposes the core configuration as a recipe entry under a fixed key built from "Core" and 1. Its
 * source pairs that key with the shared configuration holder.
 */
package recipe;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.config.ConfigRecipe;
import content.loader.ContentSource;
import content.loader.RecipeEntry;

public final class CoreRecipe extends RecipeEntry {
    public final CoreConfigurationHolder holder;
    public final ContentRecipeKey recipeKey;

    public CoreRecipe(CoreConfigurationHolder configurationHolder) {
        this.holder = configurationHolder;
        this.recipeKey = new ContentRecipeKey("Core", 1);
    }

    /**
     * A new ConfigRecipe is built on every call, but each one shares the same key and holder.
     */
    @Override
    public ContentSource getSource() {
        return new ConfigRecipe(recipeKey, holder);
    }

    @Override
    public ContentRecipeKey getKey() {
        return recipeKey;
    }
}
