package registration;

import com.allevan.pelvalia.models.PelvaliaState;

import app.content4.ContentExtensionsKt;
import app.maps2.AppContainer;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import storage.config.StateStore;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c="com.allevan.pelvalia.registration.ui.RegistrationViewModel$saveAndSendRegistrationData$2", f="RegistrationViewModel.kt", l={}, m="invokeSuspend")
public final class RegistrationSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final RegistrationViewModel viewModel;

  public RegistrationSaveContinuation(RegistrationViewModel registrationViewModel, kotlin.coroutines.Continuation<? super RegistrationSaveContinuation> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.viewModel = registrationViewModel;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    PelvaliaState state;

    kotlin.ResultKt.throwOnFailure(object);
    RegistrationViewModel viewModel = this.viewModel;
    // Mark the stored Pelvalia state as registered and publish it
    state = (PelvaliaState)AppContainer.getStateStores(viewModel.store.states).getPelvaliaStore().getState();
    // The state is changed in place, and that same instance then goes to the listeners and the
    // flow.
    state.registration.registered = true;
    StateStore store = AppContainer.getStateStores(viewModel.store.states).getPelvaliaStore();
    // Listeners are notified before the flow value is set, and the remote push follows. The
    // attendee service is told only after all three.
    store.onStateChanged.invoke(state);
    store.stateFlow.setValue(state);
    ContentExtensionsKt.putRemoteState(viewModel.repository, "pelvalia", state.toJsonElement(),
      true);
    this.viewModel.attendeeService.onAttendeeReady();
    return Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RegistrationSaveContinuation(this.viewModel, (kotlin.coroutines.Continuation) completion);
  }

  @Override  // kotlin.jvm.functions.Function2
  public Object invoke(Object scope, Object completion) {
    RegistrationSaveContinuation continuation = new RegistrationSaveContinuation(this.viewModel, (kotlin.coroutines.Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // Runs the body at once on the caller's thread. There is no suspension point, so this always
    // returns Unit.INSTANCE.
    continuation.invokeSuspend(unit);
    return unit;
  }
}
