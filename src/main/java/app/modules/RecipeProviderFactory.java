/*
 * Binding factory for CoreRecipe. On each call it resolves CoreConfigurationHolder from the
 * container with no qualifier and empty parameters, unwraps it, and hands it to CoreRecipeFactory.
 */
package app.modules;

import java.util.Arrays;

import app.registry.FeatureParams;
import kotlin.Unit;
import app.container.Container;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recipe.CoreConfigurationHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.locator.ServiceLocator;

public final class RecipeProviderFactory extends Lambda implements Function2 {
	public RecipeProviderFactory(Function1 function1) {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object argument) {
		Container container = (Container) receiver;
		FeatureParams featureParams = (FeatureParams) argument;
		Intrinsics.checkNotNullParameter(container, "$this$null");
		Intrinsics.checkNotNullParameter(featureParams, "it");
		// The holder comes from AppModule's singleton binding, so recipes built here are given the
		// holder the container returns for that binding.
		return CoreRecipeFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
	}
}
