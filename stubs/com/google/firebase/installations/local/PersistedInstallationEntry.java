// Stand-in for com.google.firebase.installations.local.PersistedInstallationEntry (Firebase
// Installations), which no registry here serves: the persisted installation id, its registration
// state and its auth token.
package com.google.firebase.installations.local;

public abstract class PersistedInstallationEntry {
    public abstract String getFirebaseInstallationId();

    public abstract PersistedInstallation.RegistrationStatus getRegistrationStatus();

    public abstract String getAuthToken();

    public abstract long getExpiresInSecs();

    public abstract long getTokenCreationEpochInSecs();

    public boolean isRegistered() {
        return getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTERED;
    }
}
