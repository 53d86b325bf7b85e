/*
 * Runs the body of the view model's save-and-send registration step as a suspendable block. It
 * marks the stored Pelvalia state as registered, passes that state to the store's onStateChanged,
 * and sets it on the store's state flow. It then pushes the state as remote state under the key
 * pelvalia and notifies the attendee service. The body has no suspension points, so it returns its
 * result at once.
 */
package registration;

import com.allevan.pelvalia.models.PelvaliaState;

import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;

import he.r_2;

import coroutines.h_2;

import storage.config.StateStore;

import te.p_2;

@ne.e_2(c="com.allevan.pelvalia.registration.ui.RegistrationViewModel$saveAndSendRegistrationData$2", f="RegistrationViewModel.kt", l={}, m="invokeSuspend")
public final class RegistrationSaveContinuation extends h_2 implements p_2 {
  public final RegistrationViewModel viewModel;

  public RegistrationSaveContinuation(RegistrationViewModel registrationViewModel, le.d_2<? super RegistrationSaveContinuation> continuation) {
    super(2, (le.d_2) continuation);
    this.viewModel = registrationViewModel;
  }

  @Override
  public final Object m(Object object) {
    PelvaliaState state;

    AppContainer.throwOnFailure(object);
    RegistrationViewModel viewModel = this.viewModel;
    // Mark the stored Pelvalia state as registered and publish it
    state = (PelvaliaState)AppContainer.getStateStores(viewModel.store.states).getPelvaliaStore().getState();
    // The flag is set on the state object fetched from the store, and that same object is handed
    // back to the store below.
    state.registration.registered = true;
    StateStore store = AppContainer.getStateStores(viewModel.store.states).getPelvaliaStore();
    store.onStateChanged.j(state);
    store.stateFlow.setValue(state);
    // The state is converted to a JSON element after the flag is set, so the remote copy includes
    // registered = true.
    ContentExtensionsKt.putRemoteState(viewModel.repository, "pelvalia", state.toJsonElement(),
      true);
    // The attendee service is told only after both the local and the remote state carry the flag.
    this.viewModel.attendeeService.onAttendeeReady();
    return r_2.a;
  }

  @Override
  public final le.d_2<r_2> a(Object object, le.d_2<?> completion) {
    // Creates a fresh instance bound to the same view model for the new completion.
    return (le.d_2<r_2>) (le.d_2) new RegistrationSaveContinuation(this.viewModel, (le.d_2) completion);
  }

  @Override  // te.p_2
  public Object i(Object scope, Object completion) {
    RegistrationSaveContinuation continuation = new RegistrationSaveContinuation(this.viewModel, (le.d_2) completion);
    r_2 unit = r_2.a;
    continuation.m(unit);
    return unit;
  }
}
