/*
 * Singleton factory that creates a new CoreConfigurationHolder on each call. It checks that the
 * container and parameters are non-null but does not read them.
 */
package app.modules;

import app.registry.FeatureParams;
import app.container.Container;
import kotlin.jvm.functions.Function2;
import recipe.CoreConfigurationHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoreConfigurationFactory extends Lambda implements Function2 {
	public static final CoreConfigurationFactory INSTANCE = new CoreConfigurationFactory();

	public CoreConfigurationFactory() {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object argument) {
		Container container = (Container) receiver;
		FeatureParams featureParams = (FeatureParams) argument;
		Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
		Intrinsics.checkNotNullParameter(featureParams, "it");
		// A fresh holder each time; sharing comes from AppModule binding this factory as a
		// singleton.
		return new CoreConfigurationHolder();
	}
}
