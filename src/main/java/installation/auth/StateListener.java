package installation.auth;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Receives persisted installation entries and exceptions.
 */
public interface StateListener {
    /**
     * In TokenRegistrationListener, returns true only when the entry was acted on.
     */
    boolean handlePersistedState(PersistedInstallationEntry persistedEntry);

    boolean handleException(Exception e);
}
