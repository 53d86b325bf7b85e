/*
 * Function reference to the CoreRecipe constructor: invoke casts its single argument to
 * CoreConfigurationHolder, rejects null and builds the recipe.
 */
package app.modules;

import kotlin.jvm.functions.Function1;
import recipe.CoreConfigurationHolder;
import recipe.CoreRecipe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CoreRecipeFactory extends FunctionReferenceImpl implements Function1 {
	public static final CoreRecipeFactory INSTANCE = new CoreRecipeFactory();

	@Override
	public final Object invoke(Object argument) {
		CoreConfigurationHolder coreConfigurationHolder = (CoreConfigurationHolder) argument;
		Intrinsics.checkNotNullParameter(coreConfigurationHolder, "p0");
		return new CoreRecipe(coreConfigurationHolder);
	}

	public CoreRecipeFactory() {
		// Arity 1, owner class, name and JVM signature that describe the constructor this
		// reference stands for.
		super(1, CoreRecipe.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
	}
}
