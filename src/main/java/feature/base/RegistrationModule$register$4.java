package feature.base;

import com.allevan.core.localstorage.LocalStorage;
import com.allevan.core.remotestate.RemoteStateDispatcher;
import com.allevan.pelvalia.services.attendee.AttendeeService;

import registration.RegistrationViewModel;

import te.q_2;

import collection.util.j_2;
import collection.util.l_2;

/**
 * Constructor reference for RegistrationViewModel taking three arguments in fixed order:
 * RemoteStateDispatcher, LocalStorage, AttendeeService.
 */
public final class RegistrationModule$register$4 extends j_2 implements q_2 {
    public static final RegistrationModule$register$4 INSTANCE = new RegistrationModule$register$4();

    @Override
    public Object g(Object dispatcher, Object storage, Object service) {
        // Each argument is cast by position. Passing them in another order throws
        // ClassCastException before the view model is built.
        RemoteStateDispatcher remoteStateDispatcher = (RemoteStateDispatcher) dispatcher;
        LocalStorage localStorage = (LocalStorage) storage;
        AttendeeService attendeeService = (AttendeeService) service;
        l_2.d(remoteStateDispatcher, "p0");
        l_2.d(localStorage, "p1");
        l_2.d(attendeeService, "p2");
        return new RegistrationViewModel(remoteStateDispatcher, localStorage, attendeeService);
    }

    public RegistrationModule$register$4() {
        super(3, RegistrationViewModel.class, "<init>",
                "<init>(Lcom/allevan/core/remotestate/RemoteStateDispatcher;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V",
                0);
    }
}
