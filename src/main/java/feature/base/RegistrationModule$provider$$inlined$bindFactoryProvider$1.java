package feature.base;

import androidx.lifecycle.f0_2;

import app.container.Container;
import app.registry.FeatureParams;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Wraps the view model factory so its result is returned as f0_2. Container and params are
 * forwarded unchanged, and any other result type fails the cast.
 */
public final class RegistrationModule$provider$$inlined$bindFactoryProvider$1 extends m_2 implements p_2 {
    public final p_2 factory;

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$bindProvider");
        l_2.d(featureParams, "params");
        return (f0_2) factory.i(container, featureParams);
    }

    public RegistrationModule$provider$$inlined$bindFactoryProvider$1(p_2 factory) {
        super(2);
        this.factory = factory;
    }
}
