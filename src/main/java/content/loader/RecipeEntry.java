/*
 * Base for recipe entries whose equality and hash depend only on getKey(), so entries with equal
 * keys count as equal even when their sources differ.
 */
package content.loader;

import com.allevan.core.content.recipe.ContentRecipeKey;

import kotlin.jvm.internal.Intrinsics;

public abstract class RecipeEntry {
    public boolean equals(Object o) {
        if (o instanceof RecipeEntry) {
            return Intrinsics.areEqual(getKey(), ((RecipeEntry) o).getKey());
        }
        // Objects that are not entries fall back to identity equality.
        return super.equals(o);
    }

    public int hashCode() {
        return getKey().hashCode();
    }

    public abstract ContentRecipeKey getKey();

    public abstract ContentSource getSource();
}
