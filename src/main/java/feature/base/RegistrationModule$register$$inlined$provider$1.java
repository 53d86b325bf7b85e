package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.resolution.ResolvedInstances;

import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import he.r_2;

import java.util.Arrays;

import te.p_2;

import collection.util.l_2;
import collection.util.m_2;
import collection.util.y_2;

/**
 * Provider for RegistrationRecipe. It resolves the configuration holder and hands it to the
 * recipe's constructor reference.
 */
public final class RegistrationModule$register$$inlined$provider$1 extends m_2 implements p_2 {
    // Resolves the constructor's argument from the container and creates the instance.
    @Override
    public Object i(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        l_2.d(container, "$this$null");
        l_2.d(featureParams, "it");
        RegistrationModule$register$2 recipeConstructor = RegistrationModule$register$2.INSTANCE;
        // An empty array gives empty FeatureParams. The caller's params are not forwarded to the
        // holder binding.
        Object[] args = new Object[0];
        r_2 unit = r_2.a;
        return recipeConstructor.j(ResolvedInstances.unwrap(container.resolve(y_2.a(RegistrationConfigurationHolder.class), unit, new FeatureParams(Arrays.copyOf(args, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$1(te.l_2 function) {
        super(2);
    }
}
