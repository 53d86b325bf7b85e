package pelvalia.microsite;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.conditions.ConditionHandler;
import app.locator.ServiceLocator;
import app.registry.FeatureParams;
import app.scope.Container;

import feature.initializer.FeatureInitializerResolver;

import he.r_2;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Builds a MicrositeFeature from a container and feature params. It holds no state, so one shared
 * instance serves every binding.
 */
public final class MicrositeBindings extends m_2 implements p_2 {
	public static final MicrositeBindings instance = new MicrositeBindings();

	public MicrositeBindings() {
		super(2);
	}

	@Override
	public Object i(final Object o, final Object o2) {
		final Container container = (Container)o;
		final FeatureParams featureParams = (FeatureParams)o2;
		l_2.d(container, "$this$bindFeature");
		l_2.d(featureParams, "it");

		// The feature params are unused. The condition is fetched as a ConditionHandler under
		// PelvaliaRegisteredCondition.key and then cast, so that binding must hold a
		// PelvaliaRegisteredCondition.
		return new MicrositeFeature((FeatureInitializerResolver)ServiceLocator.unwrap(container.get(y_2.a(FeatureInitializerResolver.class), r_2.a, new FeatureParams(new Object[0]))), (PelvaliaRegisteredCondition)ServiceLocator.unwrap(container.get(y_2.a(ConditionHandler.class), PelvaliaRegisteredCondition.key, new FeatureParams(new Object[0]))));
	}
}
