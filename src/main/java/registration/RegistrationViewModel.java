/*
 * Holds the remote-state dispatcher, local storage and attendee callback that the registration
 * save step reads through this view model; it has no behavior of its own.
 */
package registration;

import androidx.lifecycle.ViewModel;

import com.allevan.pelvalia.services.attendee.AttendeeCallback;

import remotestate.dispatch.RemoteStateDispatcher;

import com.allevan.core.localstorage.LocalStorage;

public final class RegistrationViewModel extends ViewModel {
  public final RemoteStateDispatcher repository;
  public final LocalStorage store;
  public final AttendeeCallback attendeeService;

  public RegistrationViewModel(RemoteStateDispatcher repository, LocalStorage store, AttendeeCallback attendeeService) {
    this.repository = repository;
    this.store = store;
    this.attendeeService = attendeeService;
  }
}
