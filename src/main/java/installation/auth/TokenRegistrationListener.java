package installation.auth;

import tasks.Publisher;
import store.InstallationEntry;
import store.InstallationState;

/**
 * A {@link StateListener} that publishes the token of a persisted entry once the entry is
 * unregistered, registered or holds an auth token.
 */
public class TokenRegistrationListener implements StateListener {
    /**
     * Receives the auth token of each entry that passes the check below.
     */
    public final Publisher<String> tokenPublisher;

    @Override
    public boolean handlePersistedState(InstallationEntry persistedEntry) {
        // All three conditions lead to the same publish. Only the auth token is sent, never the
        // whole entry.
        boolean shouldPublish =
                persistedEntry.getStatus() == InstallationState.Status.UNREGISTERED ||
                        persistedEntry.isRegistered() || persistedEntry.hasAuthToken();

        if (shouldPublish) {
            tokenPublisher.publish(persistedEntry.getAuthToken());
        }

        // True exactly when something was published.
        return shouldPublish;
    }

    @Override
    public boolean handleException(Exception exception) {
        // do nothing
        return false;
    }

    public TokenRegistrationListener(Publisher<String> tokenPublisher) {
        this.tokenPublisher = tokenPublisher;
    }
}
