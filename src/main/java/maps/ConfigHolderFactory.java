package maps;

import recipe.maps.MapsConfigurationHolder;
import recipe.maps.MapsRecipe;

import te.l_2;

import collection.util.j_2;

/**
 * Wraps the MapsRecipe constructor that takes a MapsConfigurationHolder.
 */
public final class ConfigHolderFactory extends j_2 implements l_2 {
    public static final ConfigHolderFactory INSTANCE;

    public ConfigHolderFactory() {
        super(1, MapsRecipe.class, "<init>", "<init>(Lcom/allevan/maps/recipe/MapsConfigurationHolder;)V", 0);
    }

    static {
        INSTANCE = new ConfigHolderFactory();
    }

    /**
     * The argument must be a MapsConfigurationHolder, or the cast throws ClassCastException.
     */
    @Override
    public Object j(Object object) {
        return new MapsRecipe((MapsConfigurationHolder) object);
    }
}
