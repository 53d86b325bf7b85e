/*
 * Builds a RegistrationViewModel from three container lookups. invoke resolves
 * RemoteStateDispatcher, LocalStorage and AttendeeService, and unwraps each with
 * ServiceLocator.unwrap. It passes them to RegistrationModule$register$4.INSTANCE, which calls the
 * view model's constructor. RegistrationModule wraps it in the bindFactoryProvider adapter, which
 * casts the result to ViewModel.
 */
package feature.base;

import app.container.Container;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.remotestate.RemoteStateDispatcher;
import com.allevan.pelvalia.services.attendee.AttendeeService;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegistrationModule$register$$inlined$provider$3 extends Lambda implements Function2 {
    // Resolves the constructor's arguments from the container and creates the instance.
    @Override
    public Object invoke(Object receiver, Object params) {
        Container container = (Container) receiver;
        FeatureParams featureParams = (FeatureParams) params;
        // checkNotNullParameter throws for a null container or params before anything is resolved.
        Intrinsics.checkNotNullParameter(container, "$this$null");
        Intrinsics.checkNotNullParameter(featureParams, "it");
        RegistrationModule$register$4 viewModelConstructor = RegistrationModule$register$4.INSTANCE;
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Every lookup passes Unit and a FeatureParams over an empty array, so each dependency is
        // resolved without parameters.
        Object dispatcher = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), unit, new FeatureParams(Arrays.copyOf(args, 0))));
        Object[] args1 = new Object[0];
        Object storage = ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new FeatureParams(Arrays.copyOf(args1, 0))));
        Object[] args2 = new Object[0];
        // The order dispatcher, storage, service must match register$4, which casts its first,
        // second and third arguments to those types. Swapping them fails with ClassCastException.
        return viewModelConstructor.invoke(dispatcher, storage,
                ServiceLocator.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), unit,
                new FeatureParams(Arrays.copyOf(args2, 0)))));
    }

    public RegistrationModule$register$$inlined$provider$3(Function3 function) {
        super(2);
    }
}
