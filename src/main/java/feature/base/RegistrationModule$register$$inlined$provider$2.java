package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.pelvalia.registration.recipe.RegistrationConfigurationHolder;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Provider for RegistrationFeature. It resolves LocalStorage, then the holder, matching the
 * constructor reference's parameter order.
 */
public final class RegistrationModule$register$$inlined$provider$2 extends Lambda implements Function2 {
    // Resolves the constructor's arguments from the container and creates the instance.
    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        RegistrationModule$register$3 featureConstructor = RegistrationModule$register$3.INSTANCE;
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Each dependency is resolved with its own empty FeatureParams. The params passed into
        // this provider are not forwarded.
        Object storage = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new FeatureParams(Arrays.copyOf(args, 0))));
        Object[] args1 = new Object[0];
        return featureConstructor.invoke(storage, ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), unit, new FeatureParams(Arrays.copyOf(args1, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$2(Function2 function) {
        super(2);
    }
}
