package installation.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * A {@link StateListener} that publishes the token of a persisted entry once the entry is
 * unregistered, registered or holds an auth token.
 */
public class TokenRegistrationListener implements StateListener {
    /**
     * Receives the auth token of each entry that passes the check below.
     */
    public final TaskCompletionSource<String> tokenPublisher;

    @Override
    public boolean handlePersistedState(PersistedInstallationEntry persistedEntry) {
        // All three conditions lead to the same publish. Only the auth token is sent, never the
        // whole entry.
        boolean shouldPublish =
                persistedEntry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED ||
                        persistedEntry.isRegistered() || !TextUtils.isEmpty(persistedEntry.getAuthToken());

        if (shouldPublish) {
            tokenPublisher.trySetResult(persistedEntry.getAuthToken());
        }

        // True exactly when something was published.
        return shouldPublish;
    }

    @Override
    public boolean handleException(Exception exception) {
        // do nothing
        return false;
    }

    public TokenRegistrationListener(TaskCompletionSource<String> tokenPublisher) {
        this.tokenPublisher = tokenPublisher;
    }
}
