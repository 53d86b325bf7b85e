/*
 * Creates the RegistrationConfigurationHolder and takes nothing from the container. invoke checks
 * that the container and params are non-null, then returns a new holder from the no-argument
 * constructor. RegistrationModule registers INSTANCE with BindingKind.SINGLETON, and the recipe
 * and feature providers resolve the holder.
 */
package feature.base;

import app.container.Container;
import app.registry.FeatureParams;

import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationModule$register$1 extends Lambda implements Function2 {
    public static final RegistrationModule$register$1 INSTANCE = new RegistrationModule$register$1();

    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        return new RegistrationConfigurationHolder();
    }

    public RegistrationModule$register$1() {
        super(2);
    }
}
