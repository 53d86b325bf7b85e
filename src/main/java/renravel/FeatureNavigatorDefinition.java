/*
 * Container definition for the FeatureNavigator binding registered in DiFeatureModule. Each call
 * resolves a FeatureInitializerResolver, a Context and a StateFlow from the given container, each
 * with empty parameters, and unwraps them through ServiceLocator. It then passes them in that
 * order to DiFeatureModule.FeatureBuilderFactory, which builds a DefaultFeatureNavigator. The
 * parameters the caller supplies are checked for null but not forwarded to these lookups.
 */
package renravel;

import android.content.Context;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Arrays;

import app.registry.FeatureParams;

import feature.initializer.FeatureInitializerResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.container.Container;

import app.locator.ServiceLocator;

public final class FeatureNavigatorDefinition extends Lambda implements Function2 {
    // Resolves the resolver, context and state flow from the container and builds the navigator
    @Override
    public Object invoke(Object scope, Object params) {
        Container container = (Container) scope;
        FeatureParams featureParams = (FeatureParams) params;
        // The scope must be a Container and the parameters a FeatureParams; a null value for
        // either throws.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        DiFeatureModule.FeatureBuilderFactory factory = DiFeatureModule.FeatureBuilderFactory.INSTANCE;
        // Each lookup receives its own FeatureParams built from a copy of an empty array, so no
        // arguments reach the resolved bindings.
        Object[] resolverArgs = new Object[0];
        Unit unit = Unit.INSTANCE;
        Object resolver = ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(FeatureInitializerResolver.class), unit, new FeatureParams(Arrays.copyOf(resolverArgs, 0))));
        Object[] contextArgs = new Object[0];
        Object context = ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(Context.class), unit, new FeatureParams(Arrays.copyOf(contextArgs, 0))));
        Object[] flowArgs = new Object[0];
        // The order resolver, context, flow must match the casts in FeatureBuilderFactory.invoke,
        // or those casts fail.
        return factory.invoke(resolver, context, ServiceLocator.unwrap(container.get(Reflection.getOrCreateKotlinClass(StateFlow.class), unit, new FeatureParams(Arrays.copyOf(flowArgs, 0)))));
    }

    public FeatureNavigatorDefinition(Function3 factory) {
        super(2);
    }
}
