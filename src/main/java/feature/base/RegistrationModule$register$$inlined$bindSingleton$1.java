/*
 * Adapts a two-argument factory into a provider typed as ConditionHandler. invoke casts its
 * receiver to Container and its second argument to FeatureParams, rejects null for either, and
 * calls the wrapped factory with both. RegistrationModule wraps the PelvaliaRegisteredCondition
 * factory in it.
 */
package feature.base;

import app.conditions.ConditionHandler;
import app.container.Container;
import app.registry.FeatureParams;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationModule$register$$inlined$bindSingleton$1 extends Lambda implements Function2 {
    public final Function2 factory;

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(featureParams, "params");
        // A factory result that is not a ConditionHandler fails here with ClassCastException.
        return (ConditionHandler) factory.invoke(container, featureParams);
    }

    public RegistrationModule$register$$inlined$bindSingleton$1(Function2 factory) {
        super(2);
        this.factory = factory;
    }
}
