/*
 * Wraps the MapsRecipe constructor as a shared one-argument function object, so registration code
 * can pass it wherever a function from a configuration holder to a recipe is expected.
 */
package maps;

import recipe.maps.MapsConfigurationHolder;
import recipe.maps.MapsRecipe;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConfigHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ConfigHolderFactory INSTANCE;

    public ConfigHolderFactory() {
        super(1, MapsRecipe.class, "<init>", "<init>(Lcom/allevan/maps/recipe/MapsConfigurationHolder;)V", 0);
    }

    static {
        INSTANCE = new ConfigHolderFactory();
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a MapsConfigurationHolder, or the cast throws ClassCastException.
        return new MapsRecipe((MapsConfigurationHolder) object);
    }
}
