/*
 * Container definition for the FeatureInitializerResolver binding. It checks that the container
 * and parameters are non-null, then returns a new DIFeatureResolver on every call without using
 * either of them.
 */
package renravel;

import com.allevan.lorroren.navigation.feature.DIFeatureResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.registry.FeatureParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.container.Container;

public final class FeatureResolverDefinition extends Lambda implements Function2 {
    @Override
    public Object invoke(Object scope, Object params) {
        Container container = (Container) scope;
        FeatureParams featureParams = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        DiFeatureModule.FeatureResolverFactory factory = DiFeatureModule.FeatureResolverFactory.INSTANCE;
        // A new instance is returned on each call, so callers that resolve this binding twice get
        // two separate resolvers.
        return new DIFeatureResolver();
    }

    public FeatureResolverDefinition(Function0 factory) {
        super(2);
    }
}
