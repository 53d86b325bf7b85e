package app.modules;

import app.registry.FeatureParams;
import container.Container;
import functions.Function2;
import recipe.CoreConfigurationHolder;
import collection.util.Checks;
import runtime.Lambda;

/**
 * Ignores its container and params and builds a new holder on every call. AppModule binds it as
 * SINGLETON.
 */
public final class CoreConfigurationFactory extends Lambda implements Function2 {
	public static final CoreConfigurationFactory INSTANCE = new CoreConfigurationFactory();

	public CoreConfigurationFactory() {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object argument) {
		Container container = (Container) receiver;
		FeatureParams featureParams = (FeatureParams) argument;
		Checks.checkNotNullParameter(container, "$this$bindSingleton");
		Checks.checkNotNullParameter(featureParams, "it");
		return new CoreConfigurationHolder();
	}
}
