/*
 * Describes the links configuration as a content recipe under a fixed key, LorroRen.Links version
 * 1. Each getSource call builds a fresh ConfigRecipe from that key and the configuration holder
 * passed to the constructor.
 */
package links;

import app.links2.LinksConfigurationHolder;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.config.ConfigRecipe;
import content.loader.ContentSource;
import content.loader.RecipeEntry;

public final class LinksRecipe extends RecipeEntry {
    public final ContentRecipeKey key;
    public final LinksConfigurationHolder source;

    @Override
    public ContentSource getSource() {
        return new ConfigRecipe(this.key, this.source);
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.key;
    }

    public LinksRecipe(LinksConfigurationHolder linksConfigurationHolder) {
        this.source = linksConfigurationHolder;
        this.key = new ContentRecipeKey("LorroRen.Links", 1);
    }
}
