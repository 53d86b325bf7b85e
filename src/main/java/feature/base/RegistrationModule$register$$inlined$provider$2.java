/*
 * Builds a RegistrationFeature for the container. i resolves LocalStorage and then
 * RegistrationConfigurationHolder, and unwraps each through ResolvedInstances.unwrap. It passes
 * them in that order to RegistrationModule$register$3.INSTANCE, which constructs the feature.
 * RegistrationModule hands this provider to FeatureBindings.bindFeatureProvider under
 * RegistrationFeature's key.
 */
package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.resolution.ResolvedInstances;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import he.r_2;

import java.util.Arrays;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

public final class RegistrationModule$register$$inlined$provider$2 extends m_2 implements p_2 {
    // Resolves the constructor's arguments from the container and creates the instance.
    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(featureParams, "it");
        RegistrationModule$register$3 featureConstructor = RegistrationModule$register$3.INSTANCE;
        Object[] args = new Object[0];
        r_2 unit = r_2.a;
        // Both lookups use the same r_2.a value and a FeatureParams over an empty array, so no
        // parameters are forwarded to the dependencies.
        Object storage = ResolvedInstances.unwrap(container.resolve(y_2.a(LocalStorage.class), unit, new FeatureParams(Arrays.copyOf(args, 0))));
        Object[] args1 = new Object[0];
        // The order must stay storage then holder, because register$3 casts its first argument to
        // LocalStorage and its second to RegistrationConfigurationHolder.
        return featureConstructor.i(storage, ResolvedInstances.unwrap(container.resolve(y_2.a(RegistrationConfigurationHolder.class), unit, new FeatureParams(Arrays.copyOf(args1, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$2(p_2 function) {
        super(2);
    }
}
