package app.modules;

import java.util.Arrays;

import app.registry.FeatureParams;
import basics.Unit;
import container.Container;
import functions.Function1;
import functions.Function2;
import recipe.CoreConfigurationHolder;
import collection.util.Checks;
import runtime.Lambda;
import runtime.Reflection;
import util.Helpers;

public final class RecipeProviderFactory extends Lambda implements Function2 {
	public RecipeProviderFactory(Function1 function1) {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object argument) {
		Container container = (Container) receiver;
		FeatureParams featureParams = (FeatureParams) argument;
		Checks.checkNotNullParameter(container, "$this$null");
		Checks.checkNotNullParameter(featureParams, "it");
		// Resolves the unqualified CoreConfigurationHolder singleton from AppModule with empty
		// params, then builds a new CoreRecipe around it each time.
		return CoreRecipeFactory.INSTANCE.invoke(Helpers.getOrThrow(container.get(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.instance, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
	}
}
