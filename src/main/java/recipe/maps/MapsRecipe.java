/*
 * Registers a recipe under the Maps key. Its source is a ConfigRecipe that ties the key to the
 * injected MapsConfigurationHolder instead of reading assets.
 */
package recipe.maps;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.config.ConfigRecipe;
import content.loader.ContentSource;
import content.loader.RecipeEntry;

/**
 * Recipe for the Maps key.
 */
public final class MapsRecipe extends RecipeEntry {

    public final MapsConfigurationHolder holder;
    public final ContentRecipeKey key;

    @Override
    public ContentSource getSource() {
        return new ConfigRecipe(this.key, this.holder);
    }

    public MapsRecipe(MapsConfigurationHolder holder) {

        this.holder = holder;
        // Unlike the asset recipe, each instance builds its own key object rather than sharing a
        // static one.
        this.key = new ContentRecipeKey("Maps", 1);
    }

    /**
     * Key to load this recipe
     */
    @Override
    public ContentRecipeKey getKey() {
        return this.key;
    }
}
