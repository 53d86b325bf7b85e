/*
 * Builds a RegistrationRecipe on demand. invoke looks up RegistrationConfigurationHolder in the
 * container and passes it to the constructor reference in RegistrationModule$register$2.INSTANCE.
 * RegistrationModule registers it for RegistrationRecipe with BindingKind.PROVIDER.
 */
package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;

import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegistrationModule$register$$inlined$provider$1 extends Lambda implements Function2 {
    // Resolves the constructor's argument from the container and creates the instance.
    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        // checkNotNullParameter throws for a null container or params before any lookup is
        // attempted.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        RegistrationModule$register$2 recipeConstructor = RegistrationModule$register$2.INSTANCE;
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The lookup passes Unit and a FeatureParams over an empty array, so no parameters are
        // forwarded. Its result, after ServiceLocator.unwrap, becomes the constructor's only
        // argument.
        return recipeConstructor.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), unit, new FeatureParams(Arrays.copyOf(args, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$1(kotlin.jvm.functions.Function1 function) {
        super(2);
    }
}
