/*
 * Holds a list of recipe keys, each flagged enabled or disabled, as a serializable configuration
 * with value-based equality, hashing and text form.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.Serializable

@Serializable
public class ContentConfiguration(
    public val recipes: List<Recipe>
) {

    /**
     * One recipe entry; two entries are equal only when both the key and the enabled flag match.
     */
    @Serializable
    public class Recipe(
        public val key: ContentRecipeKey,
        public val enabled: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Recipe) return false

            if (key != other.key) return false
            if (enabled != other.enabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            // Folds the flag in as 1 or 0, so an enabled and a disabled entry with the same key
            // hash differently.
            result = 31 * result + if (enabled) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Recipe(key=$key, enabled=$enabled)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentConfiguration) return false

        // List equality is order-sensitive, so the same recipes in another order make two
        // configurations unequal.
        if (recipes != other.recipes) return false

        return true
    }

    override fun hashCode(): Int {
        return recipes.hashCode()
    }

    override fun toString(): String {
        return "ContentConfiguration(recipes=$recipes)"
    }
}
