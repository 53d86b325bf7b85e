package storage.config

import com.allevan.core.localstorage.StorageFeature
import com.allevan.pelvalia.models.PelvaliaState

/**
 * The state stores kept in the "states" scope below a storage scope (AppContainer.getStateStores).
 * The Pelvalia one holds the registration flag, the custom answers and the attendee data
 * (PelvaliaState): registration saving sets the flag, the registered condition reads it.
 */
class StateStores(parent: ScopeNode) : StorageFeature("states", parent) {

    val pelvaliaStore: StateStore<PelvaliaState> =
        StateStore(this, "pelvalia", PelvaliaState.serializer()) { PelvaliaState() }
}
