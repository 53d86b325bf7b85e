/*
 * Registers a content recipe under the fixed RECIPE_KEY. Its source is an AssetRecipe built from
 * that key, the supplied AssetManager and the supplied ContentRecipeFactory.
 */
package recipe.assets;

import android.content.res.AssetManager;

import com.allevan.core.content.recipe.ContentRecipeKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import content.loader.ContentSource;
import content.loader.RecipeEntry;
import asset.AssetRecipe;
import recipes.ContentRecipeFactory;

/**
 * Recipe for the LorroRen.Color key, loaded from the app's assets.
 */
public final class LorroRenRecipe extends RecipeEntry {

    public final AssetManager assets;
    public final ContentRecipeFactory factory;
    public final ContentRecipeKey key;

    public LorroRenRecipe(AssetManager assets, ContentRecipeFactory factory) {
        this.assets = assets;
        this.factory = factory;
        // Every instance shares the one static RECIPE_KEY object, which already exists here
        // because static fields are initialized when the class loads, before any constructor runs.
        this.key = RECIPE_KEY;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.key;
    }

    @Override
    public ContentSource getSource() {
        // Each call builds a new AssetRecipe; no source is cached on the entry.
        return new AssetRecipe(this.key, this.assets, this.factory);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
    public static final Companion Companion = new Companion(null);
    public static final ContentRecipeKey RECIPE_KEY = new ContentRecipeKey("LorroRen.Color", 1);
}
