/*
 * A recipe entry for registration content under a fixed key named "Pelvalia.Registration" with
 * number 1; each getSource call builds a new ConfigRecipe from that key and the RegistrationState
 * given at construction.
 */
package app.registration;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.config.ConfigRecipe;

import content.loader.ContentSource;
import content.loader.RecipeEntry;

public final class RegistrationRecipe extends RecipeEntry {

    public final RegistrationState state;

    @Override
    public ContentSource getSource() {
        return new ConfigRecipe(getKey(), this.state);
    }

    public RegistrationRecipe(RegistrationState state) {
        this.state = state;

        this.recipeKey = new ContentRecipeKey("Pelvalia.Registration", 1);
    }

    public final ContentRecipeKey recipeKey;

    @Override
    public ContentRecipeKey getKey() {
        return this.recipeKey;
    }
}
