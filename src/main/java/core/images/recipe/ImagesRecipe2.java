/*
 * Registers the images content recipe under a fixed key named Core.Images with version 1, holding
 * the image manager, loader and configuration holder that the ImagesRecipe content source needs.
 */
package core.images.recipe;

import com.allevan.core.content.recipe.ContentRecipeKey;

import app.images.ImageManager;
import content.loader.ContentSource;
import content.loader.RecipeEntry;
import app.storage.ImageLoader;

public final class ImagesRecipe2 extends RecipeEntry {
    public final ContentRecipeKey recipeKey;

    public final ImageManager source;

    public final ImageLoader imageLoader;

    public final ImagesConfigHolder configHolder;

    public ImagesRecipe2(ImageManager imageManager, ImageLoader imageLoader, ImagesConfigHolder configHolder) {
        this.source = imageManager;
        this.imageLoader = imageLoader;
        this.configHolder = configHolder;
        this.recipeKey = new ContentRecipeKey("Core.Images", 1);
    }

    @Override
    public ContentRecipeKey getKey() {
        return recipeKey;
    }

    @Override
    public ContentSource getSource() {
        // Each call builds a fresh ImagesRecipe, but all of them share this entry's key and
        // dependency instances.
        return new ImagesRecipe(this.recipeKey, source, imageLoader, configHolder);
    }
}
