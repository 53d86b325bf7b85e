package feature.base;

import app.container.Container;
import app.registry.FeatureParams;

import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;

/**
 * Builds the RegistrationConfigurationHolder. Neither the container nor the params are used to
 * construct it.
 */
public final class RegistrationModule$register$1 extends m_2 implements p_2 {
    public static final RegistrationModule$register$1 INSTANCE = new RegistrationModule$register$1();

    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$bindSingleton");
        l_2.d(featureParams, "it");
        return new RegistrationConfigurationHolder();
    }

    public RegistrationModule$register$1() {
        super(2);
    }
}
