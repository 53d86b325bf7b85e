@file:JvmName("RegistrationSaving")

package registration

import app.content4.ContentExtensionsKt
import app.maps2.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import serialization.JsonSerializable

/**
 * Saves a finished registration: the stored Pelvalia state is marked registered, stored and
 * published, sent as the "pelvalia" remote state (urgent), and then the attendee service is told,
 * which fetches the attendee (ConcreteAttendeeService).
 */
suspend fun RegistrationViewModel.saveAndSendRegistrationData() = withContext(Dispatchers.IO) {
    val pelvaliaStore = AppContainer.getStateStores(store.storage).pelvaliaStore
    // The state is changed in place; that same instance goes to the store and the flow.
    val state = pelvaliaStore.state
    state.registration.isRegistered = true
    pelvaliaStore.onStateChanged(state)
    pelvaliaStore.stateFlow.value = state
    ContentExtensionsKt.putRemoteState(repository, "pelvalia", JsonSerializable.SerializationHelper.encodeToJsonElement(state), true)
    attendeeService?.onAttendeeReady()
}
