/*
 * Builds a MicrositeFeature from the dependency container when that feature is requested. It is
 * registered by MicrositeModule as the provider for MicrositeFeature.key.
 */
package pelvalia.microsite;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.conditions.ConditionHandler;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.container.Container;

import feature.initializer.FeatureInitializerResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MicrositeBindings extends Lambda implements Function2 {
	/**
	 * One shared instance, handed to the registrar.
	 */
	public static final MicrositeBindings instance = new MicrositeBindings();

	public MicrositeBindings() {
		// Arity 2, matching Function2: the container receiver and the feature params.
		super(2);
	}

	@Override
	public Object invoke(final Object o, final Object o2) {
		// Both arguments arrive untyped, so the casts assume the container calls this with a
		// Container and a FeatureParams.
		final Container container = (Container)o;
		final FeatureParams featureParams = (FeatureParams)o2;
		Intrinsics.checkNotNullParameter(container, "$this$bindFeature");
		Intrinsics.checkNotNullParameter(featureParams, "it");

		// The feature params are unused. The condition is fetched as a ConditionHandler under
		// PelvaliaRegisteredCondition.key and then cast, so that binding must hold a
		// PelvaliaRegisteredCondition.
		return new MicrositeFeature((FeatureInitializerResolver)ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), Unit.INSTANCE, new FeatureParams(new Object[0]))), (PelvaliaRegisteredCondition)ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(ConditionHandler.class), PelvaliaRegisteredCondition.key, new FeatureParams(new Object[0]))));
	}
}
