/*
 * A recipe entry whose content key is fixed as ("Event", 1) at construction and whose source is a
 * ConfigRecipe built from that key and the injected dependency.
 */
package app.event;

import app.di.bindings.RecipeDependency;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.config.ConfigRecipe;

import content.loader.ContentSource;
import content.loader.RecipeEntry;

public final class EventRecipe extends RecipeEntry {
    public final RecipeDependency dependency;
    public final ContentRecipeKey key;

    public EventRecipe(RecipeDependency dependency) {
        this.dependency = dependency;
        this.key = new ContentRecipeKey("Event", 1);
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.key;
    }

    @Override
    public ContentSource getSource() {
        // A new ConfigRecipe is made on every call, so callers never share one source instance.
        return new ConfigRecipe(this.key, this.dependency);
    }
}
