/*
 * Refers to RegistrationViewModel's three-argument constructor as a Function3, called through
 * INSTANCE by the view model's provider.
 */
package feature.base;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.remotestate.RemoteStateDispatcher;
import com.allevan.pelvalia.services.attendee.AttendeeService;

import registration.RegistrationViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationModule$register$4 extends FunctionReferenceImpl implements Function3 {
    public static final RegistrationModule$register$4 INSTANCE = new RegistrationModule$register$4();

    /**
     * Arguments arrive as dispatcher, storage, service. A wrong type fails its cast with
     * ClassCastException, and a null makes checkNotNullParameter throw, labelled p0, p1 or p2 by
     * position.
     */
    @Override
    public Object invoke(Object dispatcher, Object storage, Object service) {
        RemoteStateDispatcher remoteStateDispatcher = (RemoteStateDispatcher) dispatcher;
        LocalStorage localStorage = (LocalStorage) storage;
        AttendeeService attendeeService = (AttendeeService) service;
        Intrinsics.checkNotNullParameter(remoteStateDispatcher, "p0");
        Intrinsics.checkNotNullParameter(localStorage, "p1");
        Intrinsics.checkNotNullParameter(attendeeService, "p2");
        return new RegistrationViewModel(remoteStateDispatcher, localStorage, attendeeService);
    }

    public RegistrationModule$register$4() {
        // Arity 3, the target class, "<init>" and the JVM descriptor describe the referenced
        // constructor. The descriptor lists the parameters in the same order that invoke casts
        // them.
        super(3, RegistrationViewModel.class, "<init>",
                "<init>(Lcom/allevan/core/remotestate/RemoteStateDispatcher;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V",
                0);
    }
}
