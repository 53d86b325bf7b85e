package feature.base;

import app.conditions.ConditionHandler;
import app.container.Container;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Wraps a factory so its result is returned as a ConditionHandler. A factory returning any other
 * type fails the cast here.
 */
public final class RegistrationModule$register$$inlined$bindSingleton$1 extends m_2 implements p_2 {
    public final p_2 factory;

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$bindSingleton");
        l_2.d(featureParams, "params");
        // The container and params reach the factory unchanged.
        return (ConditionHandler) factory.i(container, featureParams);
    }

    public RegistrationModule$register$$inlined$bindSingleton$1(p_2 factory) {
        super(2);
        this.factory = factory;
    }
}
