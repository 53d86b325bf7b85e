/*
 * Keeps a push registration in step with the user's enabled preference and the current token. Two
 * coroutines started in the constructor's scope drive it: one marks the registration invalid on
 * each new token and re-syncs, the other registers or unregisters when the enabled flag changes.
 * The persisted registered flag and the in-memory syncState together gate both paths, so a request
 * already in flight is not started twice.
 */
package app.notification.manager

import app.notification.preferences.NotificationPreferences
import app.notification.NotificationRegistration
import app.settings.TokenStore
import com.allevan.core.localstorage.LocalStorage
import app.content4.ContentExtensionsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class NotificationSyncManager(
    val settings: NotificationRegistration,
    val session: LocalStorage,
    val connectivity: TokenStore,
    scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default
    )
) : NotificationManager {
    val notificationsEnabled: StateFlow<Boolean>
    /**
     * Shared by register and unregister retries; reset to 1000 after success or after giving up.
     */
    var retryDelayMs: Long
    // 1 registered, 2 registering, 3 unregistered, 4 unregistering
    var syncState: Int

    fun isNotificationEnabled(): Boolean {
        return NotificationPreferences(ContentExtensionsKt.asRecipeWrapper(session.storage)).registered.get()
    }

    fun setEnabled(enabled: Boolean) {
        NotificationPreferences(ContentExtensionsKt.asRecipeWrapper(session.storage)).registered.set(enabled)
    }
    init {
        notificationsEnabled = NotificationPreferences(ContentExtensionsKt.asRecipeWrapper(session.storage)).enabled.flow
        retryDelayMs = 1000L

        // syncState is not persisted, so it is rebuilt from the saved registered flag at startup.
        syncState = 3
        // Load saved state
        if (isNotificationEnabled()) {
            syncState = 1
        }

        scope.launch {
            // combine waits until both token flows have emitted once, then fires on every later
            // value from either.
            combine(
                connectivity.tokenFlow.filterNotNull().onEach {
                    // A new token invalidates the current registration
                    syncState = 3
                    setEnabled(false)
                },
                connectivity.tokenUpdates.filterNotNull()
            ) { _, _ -> }.collect { runSync() }
        }
        scope.launch {
            notificationsEnabled.collect { enabled ->
                if (enabled) {
                    runSync()
                } else {
                    runCleanup()
                }
            }
        }
    }

    private suspend fun runSync() {
        // Registering only happens while no registration is recorded and a token exists.
        if (!connectivity.hasToken() || isNotificationEnabled()) {
            return
        }
        val preferences = NotificationPreferences(ContentExtensionsKt.asRecipeWrapper(session.storage))
        // State 2 means a register call is already running, so a second trigger is ignored.
        if (!preferences.enabled.get() || syncState == 2) {
            return
        }
        syncState = 2
        // A failure that survives all retries returns the state to 3 so a later trigger can try
        // again.
        settings.register()
            .exponentialBackoff()
            .catch { syncState = 3 }
            .collect {
                syncState = 1
                retryDelayMs = 1000L
                setEnabled(true)
            }
    }

    private suspend fun runCleanup() {
        // Unregistering needs a recorded registration and no unregister already running.
        if (!connectivity.hasToken() || !isNotificationEnabled() || syncState == 4) {
            return
        }
        syncState = 4
        settings.unregister()
            .exponentialBackoff()
            .catch { syncState = 1 }
            .collect {
                syncState = 3
                retryDelayMs = 1000L
                setEnabled(false)
            }
    }

    // Retries on exceptions up to 8 times, doubling the delay after each attempt
    private suspend fun Flow<String>.exponentialBackoff(): Flow<String> =
        retryWhen { cause, attempt ->
            if (cause !is Exception || attempt >= 8L) {
                retryDelayMs = 1000L
                false
            } else {
                // Starting from 1000, waits 1000, 2000, 4000 up to 128000 ms across attempts 0 to
                // 7.
                delay(retryDelayMs)
                retryDelayMs *= 2
                true
            }
        }
}
