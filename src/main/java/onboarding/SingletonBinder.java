/*
 * Adapter that forwards container and params to a wrapped provider function and casts the result
 * to ConditionHandler. OnboardingModule registers it with the SINGLETON kind, wrapped around
 * ConditionBinder.
 */
package onboarding;

import app.conditions.ConditionHandler;
import app.registry.FeatureParams;
import app.container.Container;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingletonBinder extends Lambda<ConditionHandler> implements Function2<Container, FeatureParams, ConditionHandler> {
    public final Function2 provider;

    public SingletonBinder(Function2 function) {
        super(2);
        this.provider = function;
    }

    @Override
    public ConditionHandler invoke(Container container, FeatureParams params) {
        Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(params, "params");
        // The wrapped provider must return a ConditionHandler, or this cast throws
        // ClassCastException.
        return (ConditionHandler) provider.invoke(container, params);
    }
}
