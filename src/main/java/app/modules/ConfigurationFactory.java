/*
 * Binding factory for ConfigurationProvider. invoke resolves LocalStorage and RunConfiguration
 * from the container with no qualifier and empty parameters, unwraps each with
 * ServiceLocator.unwrap, and passes them to LocalStorageFactory, which calls the
 * ConfigurationProvider constructor. Resolution happens on each call, so the provider gets
 * whatever the container holds at that moment.
 */
package app.modules;

import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

import app.registry.FeatureParams;
import kotlin.Unit;
import app.container.Container;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.allevan.core.localstorage.LocalStorage;
import app.locator.ServiceLocator;

public final class ConfigurationFactory extends Lambda implements Function2 {
	public ConfigurationFactory(Function2 function2) {
		super(2);
	}

	@Override
	public final Object invoke(Object receiver, Object argument) {
		Container container = (Container) receiver;
		FeatureParams featureParams = (FeatureParams) argument;
		Intrinsics.checkNotNullParameter(container, "$this$null");
		Intrinsics.checkNotNullParameter(featureParams, "it");
		// The argument order matters: LocalStorageFactory casts its first argument to LocalStorage
		// and its second to RunConfiguration.
		return LocalStorageFactory.INSTANCE.invoke(ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))), ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FeatureParams(Arrays.copyOf(new Object[0], 0)))));
	}
}
