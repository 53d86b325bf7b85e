/*
 * Wraps a widget-collection configuration holder as a recipe entry under the fixed KEY. The
 * constructor copies KEY into recipeKey, so getKey returns the same key for every instance.
 * getSource pairs that key with the holder in a new ConfigRecipe on each call.
 */
package app.content.widgets;

import com.allevan.core.content.recipe.ContentRecipeKey;

import content.config.ConfigRecipe;

import content.loader.ContentSource;
import content.loader.RecipeEntry;

import kotlin.jvm.internal.DefaultConstructorMarker;

import widget.collection.WidgetCollectionConfigurationHolder;

public final class WidgetCollectionRecipe extends RecipeEntry {
    public static final Companion Companion = new Companion(null);
    public static final ContentRecipeKey KEY = new ContentRecipeKey("LorroRen.WidgetCollection", 1);
    public final WidgetCollectionConfigurationHolder collection;
    public final ContentRecipeKey recipeKey;

    public WidgetCollectionRecipe(WidgetCollectionConfigurationHolder collection) {
        this.collection = collection;
        this.recipeKey = WidgetCollectionRecipe.KEY;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.recipeKey;
    }

    @Override
    public ContentSource getSource() {
        // Nothing is cached, so each call yields a distinct ConfigRecipe over the same holder.
        return new ConfigRecipe(this.recipeKey, this.collection);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
