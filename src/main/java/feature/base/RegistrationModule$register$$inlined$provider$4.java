package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.resolution.ResolvedInstances;

import com.allevan.core.localstorage.LocalStorage;

import he.r_2;

import java.util.Arrays;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Provider for the PelvaliaRegisteredCondition bound as the condition handler. It resolves only
 * LocalStorage.
 */
public final class RegistrationModule$register$$inlined$provider$4 extends m_2 implements p_2 {
    // Resolves the constructor's argument from the container and creates the instance.
    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(featureParams, "it");
        RegistrationModule$register$5 conditionConstructor = RegistrationModule$register$5.INSTANCE;
        Object[] args = new Object[0];
        r_2 unit = r_2.a;
        // LocalStorage is resolved with empty FeatureParams. The incoming params are not passed
        // on.
        return conditionConstructor.j(ResolvedInstances.unwrap(container.resolve(y_2.a(LocalStorage.class), unit, new FeatureParams(Arrays.copyOf(args, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$4(te.l_2 function) {
        super(2);
    }
}
