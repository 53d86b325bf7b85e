package installation.auth;

import store.InstallationEntry;

/**
 * Receives persisted installation entries and exceptions.
 */
public interface StateListener {
    /**
     * In TokenRegistrationListener, returns true only when the entry was acted on.
     */
    boolean handlePersistedState(InstallationEntry persistedEntry);

    boolean handleException(Exception e);
}
