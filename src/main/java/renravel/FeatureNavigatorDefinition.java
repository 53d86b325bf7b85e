package renravel;

import android.content.Context;

import core.UnitValue;

import flow.StateFlow;

import functions.Callback2;
import functions.Callback3;

import java.util.Arrays;

import app.registry.FeatureParams;

import resolvers.FeatureResolver;

import collection.util.Checks;
import runtime.ClassRefs;
import runtime.FunctionLambda;

import scopes.Container;

import services.ServiceLocator;

/**
 * Container binding for FeatureNavigator; a new navigator is built on each call.
 */
public final class FeatureNavigatorDefinition extends FunctionLambda implements Callback2 {
    // Resolves the resolver, context and state flow from the container and builds the navigator
    @Override
    public Object call(Object scope, Object params) {
        Container container = (Container) scope;
        FeatureParams featureParams = (FeatureParams) params;
        Checks.checkParam(container, "$this$null");
        Checks.checkParam(featureParams, "it");
        DiFeatureModule.FeatureBuilderFactory factory = DiFeatureModule.FeatureBuilderFactory.INSTANCE;
        Object[] resolverArgs = new Object[0];
        UnitValue unit = UnitValue.INSTANCE;
        // Each lookup passes UnitValue and empty FeatureParams, matching how DiFeatureModule
        // registers its bindings.
        Object resolver = ServiceLocator.unwrap(container.get(ClassRefs.of(FeatureResolver.class), unit, new FeatureParams(Arrays.copyOf(resolverArgs, 0))));
        Object[] contextArgs = new Object[0];
        Object context = ServiceLocator.unwrap(container.get(ClassRefs.of(Context.class), unit, new FeatureParams(Arrays.copyOf(contextArgs, 0))));
        Object[] flowArgs = new Object[0];
        // Argument order must match FeatureBuilderFactory.call: resolver, context, then state
        // flow. A null from unwrap fails its parameter check there.
        return factory.call(resolver, context, ServiceLocator.unwrap(container.get(ClassRefs.of(StateFlow.class), unit, new FeatureParams(Arrays.copyOf(flowArgs, 0)))));
    }

    public FeatureNavigatorDefinition(Callback3 factory) {
        super(2);
    }
}
