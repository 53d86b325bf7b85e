/*
 * Builds the PelvaliaRegisteredCondition. invoke resolves LocalStorage from the container and
 * passes it to RegistrationModule$register$5.INSTANCE, which constructs the condition. In
 * RegistrationModule its result goes through the bindSingleton adapter, which casts it to
 * ConditionHandler.
 */
package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;

import com.allevan.core.localstorage.LocalStorage;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Provider for the PelvaliaRegisteredCondition bound as the condition handler. It resolves only
 * LocalStorage.
 */
public final class RegistrationModule$register$$inlined$provider$4 extends Lambda implements Function2 {
    // Resolves the constructor's argument from the container and creates the instance.
    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        // checkNotNullParameter throws for a null container or params before the lookup runs.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        RegistrationModule$register$5 conditionConstructor = RegistrationModule$register$5.INSTANCE;
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The lookup uses Unit and a FeatureParams over an empty array, so the resolved storage is
        // the only thing handed to the condition's constructor.
        return conditionConstructor.invoke(ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new FeatureParams(Arrays.copyOf(args, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$4(kotlin.jvm.functions.Function1 function) {
        super(2);
    }
}
