package storage.config

import com.allevan.core.localstorage.LocalStorageProperty
import com.allevan.core.localstorage.StorageDelegate
import com.allevan.core.localstorage.StorageFeature
import com.allevan.pelvalia.models.PelvaliaState
import prefs.StringLoader
import prefs.StringSaver

/**
 * The state stores kept in the "states" scope below a storage scope (AppContainer.getStateStores).
 * The Pelvalia one holds the registration flag, the custom answers and the attendee data
 * (PelvaliaState): registration saving sets the flag, the registered condition reads it.
 *
 * Beside it, the credentials of the registered attendee (AppContainer.authStore and
 * util.credentials give this same scope): [jwt] (the registration page's JwtToken, the bearer
 * token of the attendee and check-in requests; [token]), the attendee id ([userID]) that the
 * attendee is fetched by, and [sessionId] and [refreshToken], which the check-in reads and clears.
 */
class StateStores(parent: ScopeNode) : StorageFeature("states", parent) {

    val pelvaliaStore: StateStore<PelvaliaState> =
        StateStore(this, "pelvalia", PelvaliaState.serializer()) { PelvaliaState() }

    val jwt: LocalStorageProperty<String?> by credential()

    val sessionId: LocalStorageProperty<String?> by credential()

    val refreshToken: LocalStorageProperty<String?> by credential()

    private val attendeeId: LocalStorageProperty<String?> by credential()

    /** [jwt] under the name the attendee service reads it by. */
    fun token(): LocalStorageProperty<String?> = jwt

    fun userID(): LocalStorageProperty<String?> = attendeeId

    private fun credential() = StorageDelegate<String?>(
        null,
        { key: StorageKey, container: StorageContainer -> StringLoader(key, container, DefaultFactory.INSTANCE, null) },
        { key: StorageKey, container: StorageContainer -> StringSaver(container, key) },
    )
}
